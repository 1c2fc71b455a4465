/*
 * Shows a gallery of bundled images, decodes the selected one in the background into a preview,
 * and lets the user share it, save it to Downloads or set it as wallpaper. onCreate must run
 * first: it reads settings from the "triesgeophysics" preferences, resolves resource ids and wires
 * up the gallery and buttons. Each button decodes the selected position again rather than reusing
 * the preview. Share and save run only after a Dexter permission check, and a successful save or
 * wallpaper change updates preference counters and opens univ. The gallery adapter and onResume
 * pass stored settings to namasyu's interstitial and preload calls.
 */
package com.tallavia.background.images.cool.sky.hd;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class execute extends AppCompatActivity implements AdapterView.OnItemSelectedListener,
		View.OnClickListener {

	String appName;
	String compactAppName;
	String carmelDefault;
	String wiltshireSetting;
	String chiragSetting;
	String orientedSetting;
	String orientedSettingAlt;
	String brewersSetting;
	String emptyString;
	int jpegQuality;
	String qualityDefault;
	String resourceType;
	/**
	 * Number of interstitials triggered from getView; while it is zero, getView uses the longer
	 * first threshold.
	 */
	long adCount;
	private ImageView preview;
	private Bitmap previewBitmap;
	SharedPreferences.Editor editor;
	/**
	 * Counts onResume calls; the first one comes right after onCreate and is skipped for ad
	 * preloading.
	 */
	long resumeCount;
	boolean loadingDisabled;
	SharedPreferences prefs;
	/**
	 * getView calls since the last interstitial or resume, compared against the thresholds in
	 * getView.
	 */
	int pageViews;
	AppCompatActivity activity;

	/**
	 * The gallery view
	 */
	private Gallery gallery;
	/**
	 * The resourceIds of the desired full resolution resource
	 */
	private ArrayList<Integer> resourceIds;
	/**
	 * The resourceIds of the thumbnails
	 */
	private ArrayList<Integer> thumbnailIds;
	/**
	 * Decode for the current selection; replaced on each new selection and cleared once its bitmap
	 * is shown.
	 */
	private LoadTask loadTask;
	Activity activeActivity;

	/**
	 * Called when the activity is first created. This function fetches the desired resources as well
	 * as the thumbnails and sets up the gallery.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resumeCount = 0;
		activity = this;
		adCount = 0;
		namasyu.loadBundledSettings(execute.this);
		namasyu.initialize(execute.this);
		namasyu.syncRemoteSettings(execute.this, false);
		prefs = getSharedPreferences("triesgeophysics", Context.MODE_PRIVATE);
		editor = prefs.edit();
		emptyString = "";
		// Fallback for "rings" when that key is absent.
		qualityDefault = prefs.getString("shrikumar", emptyString);
		carmelDefault = prefs.getString("vidyut", emptyString);
		wiltshireSetting = prefs.getString("wiltshire", emptyString);
		chiragSetting = prefs.getString("chirag", emptyString);
		orientedSetting = prefs.getString("oriented", emptyString);
		resourceType = prefs.getString("lung", emptyString);
		orientedSettingAlt = prefs.getString("oriented", emptyString);
		appName = prefs.getString("baroque", emptyString);
		// Spaces are removed because this name begins saved file names; e.g. "Sky HD" gives
		// "SkyHD".
		compactAppName = appName.replace(" ", "");
		pageViews = 0;
		brewersSetting = prefs.getString("brewers", emptyString);
		// Whichever string is used must parse as an int, or onCreate throws NumberFormatException;
		// the value is the JPEG quality for share and save, which Bitmap.compress expects in the
		// range 0 to 100.
		jpegQuality = Integer.parseInt(prefs.getString("rings", qualityDefault));
		editor = prefs.edit();
		editor.putString("carmel", chiragSetting);
		// Counts activity creations across runs; a missing key starts from 0, so the first run
		// stores 1.
		editor.putLong("surrounded", prefs.getLong("surrounded", 0) + 1);
		editor.apply();
		// The same preference file comes back, and apply has already updated its in-memory values,
		// so later reads see the new counter.
		prefs = getSharedPreferences("triesgeophysics", Context.MODE_PRIVATE);
		// Initial capacity only; the lists grow to however many names resolve.
		resourceIds = new ArrayList<>(24);
		thumbnailIds = new ArrayList<>(24);
		setContentView(R.layout.firms);
		Resources res = getResources();
		String pkg = getApplication().getPackageName();
		AdView view = findViewById(R.id.shelters);
		AdRequest request = new AdRequest.Builder().build();
		view.loadAd(request);
		/** Get Resource IDs */
		loadResourceIds(res, pkg, R.array.program, R.array.seats);

		// Set up our gallery
		gallery = findViewById(R.id.leads);
		// The adapter counts thumbnailIds, while loads and buttons index resourceIds by the same
		// position, so both arrays must resolve to matching entries in the same order.
		gallery.setAdapter(new ImageAdapter(this));
		gallery.setOnItemSelectedListener(this);
		// Selection events, and so background decodes, wait until a fling settles instead of
		// firing for every item passed.
		gallery.setCallbackDuringFling(false);
		// Set all our buttons
		findViewById(R.id.proliant).setOnClickListener(this);
		findViewById(R.id.soma).setOnClickListener(this);
		findViewById(R.id.casa).setOnClickListener(this);
		preview = findViewById(R.id.played);
	}

	/**
	 * Inserts a new MediaStore image row on every share, writes the JPEG at jpegQuality, then
	 * offers its URI. If the insert or write fails, the error is only printed and no chooser
	 * opens.
	 */
	private void shareBitmap(Bitmap bm) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/jpeg");
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		values.put(MediaStore.Images.Media.TITLE, "title");
		Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		OutputStream outstream;
		try {
			outstream = getContentResolver().openOutputStream(uri);
			bm.compress(Bitmap.CompressFormat.JPEG, jpegQuality, outstream);
			outstream.close();
		} catch (Exception e) {
			System.err.println(e.toString());
			return;
		}

		share.putExtra(Intent.EXTRA_STREAM, uri);
		startActivity(Intent.createChooser(share, "Share Image"));
	}

	/**
	 * Button onClick handler
	 * Shares, sets as wallpaper or saves the current picture
	 */
	public void onClick(View view) {

		int id = view.getId();
		// proliant shares, soma sets the wallpaper and casa saves to Downloads.
		if (id == R.id.proliant) {
			/** Get Selected Image*/
			int position = gallery.getSelectedItemPosition();
			int resourceId = resourceIds.get(position);
			// Decoded before the permission check so the bitmap is ready when the listener fires;
			// it is simply dropped if permissions are refused.
			final Bitmap bm =
					BitmapFactory.decodeStream(activity.getResources().openRawResource(resourceId));
			Dexter.withContext(activity)
					.withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
					.withListener(new MultiplePermissionsListener() {
						@Override public void onPermissionsChecked(MultiplePermissionsReport report) {
							// Shares only when both storage permissions are granted; a refusal
							// does nothing.
							if (report.areAllPermissionsGranted()) {
								shareBitmap(bm);
							}
						}

						@Override public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
							// Continues to the system permission dialog instead of pausing for a
							// custom rationale.
							token.continuePermissionRequest();
						}
					}).check();

		} else if (id == R.id.soma) {
			// On N and later the dialog lets the user pick home, lock or both through
			// WallpaperManager flags; earlier versions use the single-target setWallpaper stream
			// call.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				showDialog();
			} else {
				/** Get Selected Image*/
				int position = gallery.getSelectedItemPosition();
				try {
					// Streams the full-size raw resource straight into the wallpaper without
					// decoding a Bitmap here.
					setWallpaper(getResources().openRawResource(resourceIds.get(position)));
					setResult(RESULT_OK);
				} catch (IOException e) {
					Log.e("andersen", e.getMessage());
					return;
				}
				// Runs only when setWallpaper returned, as in applyWallpaper.
				editor = prefs.edit();
				// "vinesh" gets the "limits" text, and "suffered" and "nicole" each rise by one
				// per wallpaper set.
				editor.putString("vinesh", prefs.getString("limits", emptyString));
				editor.putLong("suffered", prefs.getLong("suffered", 0) + 1);
				editor.putLong("nicole", prefs.getLong("nicole", 0) + 1);
				editor.apply();
				prefs = getSharedPreferences("triesgeophysics", Context.MODE_PRIVATE);
				Intent intent = new Intent(execute.this, univ.class);
				startActivity(intent);
			}
		} else if (id == R.id.casa) {
			/** Get Selected Image*/
			int position = gallery.getSelectedItemPosition();
			String prefix = prefs.getString("spheres", emptyString);
			String suffix = prefs.getString("newport", emptyString);
			int resourceId = resourceIds.get(position);
			final Bitmap bm = BitmapFactory.decodeStream(activity.getResources().openRawResource(resourceId));
			String[] names = getResources().getStringArray(R.array.program);
			// The name is the app name without spaces, the stored prefix, the program entry at
			// this position, then the stored suffix; e.g. "SkyHD" + "_" + "sunset" + ".jpg" gives
			// "SkyHD_sunset.jpg". names is indexed by gallery position, which lines up only while
			// every program name resolved in loadResourceIds.
			final String fileName = compactAppName + prefix + names[position] + suffix;
			Dexter.withContext(activity)
					.withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
					).withListener(new MultiplePermissionsListener() {
				@Override public void onPermissionsChecked(MultiplePermissionsReport report) {
					if (report.areAllPermissionsGranted()) {
						// After a failed write nothing is recorded and univ is not opened;
						// otherwise "vinesh" holds the stored "aspire" text followed by the file
						// name.
						if (!saveBitmap(bm, fileName, "")) return;
						activity.getSharedPreferences("triesgeophysics", Context.MODE_PRIVATE).edit()
								.putString("vinesh", prefs.getString("aspire", emptyString) + fileName).apply();
						activity.startActivity(new Intent(activity, univ.class));
					}
				}

				@Override public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
					token.continuePermissionRequest();

				}
			}).check();

		}
	}

	/**
	 * Saves the current bitmap to the specified filename in the given directory.
	 * @param fullname The name of the file to save the bitmap to.
	 * @param folderName The directory name to save in, null or "" will save in the default download folder.
	 * @return Whether the file was written.
	 */
	private boolean saveBitmap(Bitmap bm, String fullname, String folderName) {

		// An existing file with the same name is deleted and replaced. Errors are only printed,
		// and false tells the caller that the save did not happen.
		String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
		// Blank or whitespace-only folder names fall back to Downloads itself; e.g. "Sky" gives
		// Downloads/Sky.
		String dirName = folderName != null &&
				                 !folderName.equals("") &&
				                 !folderName.trim().equals("") ? path + "/" + folderName : path;

		File dir = new File(dirName);

		try {
			if (!dir.exists()) {
				// If the directory still can't be created, opening the stream below throws and the
				// method returns false.
				dir.mkdirs();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {

			File file = new File(dir, fullname);
			if (file.exists()) file.delete();
			FileOutputStream out = new FileOutputStream(file);
			bm.compress(Bitmap.CompressFormat.JPEG, jpegQuality, out);
			out.flush();
			out.close();

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/** BUTTON FUNCTION
	 * Set wallpaper based on where it was called.
	 *
	 *
	 * @param where One of
	 * <ul>
	 * <li> <code>home</code>
	 * <li> <code>lock</code>
	 * <li> <code>home_and_lock</code>
	 * </ul>
	 *
	 */
	private void applyWallpaper(final String where) {

		// Decodes the selection at full size, then applies it to the target chosen in showDialog.
		WallpaperManager wpm = WallpaperManager.getInstance(this);
		int position = gallery.getSelectedItemPosition();
		Bitmap bg = BitmapFactory.decodeStream(getResources().openRawResource(resourceIds.get(position)));

		try {
			// A where value matching no case sets, records and opens nothing.
			switch (where) {
				case "home":

					// The counters and the univ launch follow each setBitmap, so they run only if
					// setting succeeded; an IOException skips them and shows its message as a
					// toast.
					wpm.setBitmap(bg, null, false, WallpaperManager.FLAG_SYSTEM);
					editor = prefs.edit();
					editor.putString("vinesh", prefs.getString("limits", emptyString));
					editor.putLong("nicole", prefs.getLong("nicole", 0) + 1);
					editor.putLong("suffered", prefs.getLong("suffered", 0) + 1);
					editor.apply();
					prefs = getSharedPreferences("triesgeophysics", Context.MODE_PRIVATE);
					Intent intent = new Intent(execute.this, univ.class);
					startActivity(intent);
					break;
				case "lock":

					wpm.setBitmap(bg, null, false, WallpaperManager.FLAG_LOCK);
					editor = prefs.edit();
					editor.putString("vinesh", prefs.getString("limits", emptyString));
					editor.putLong("nicole", prefs.getLong("nicole", 0) + 1);
					editor.putLong("suffered", prefs.getLong("suffered", 0) + 1);
					editor.apply();
					prefs = getSharedPreferences("triesgeophysics", Context.MODE_PRIVATE);
					intent = new Intent(execute.this, univ.class);
					startActivity(intent);
					break;
				case "home_and_lock":

					// Two separate calls: if the lock call throws, the home wallpaper has already
					// changed but nothing is recorded.
					wpm.setBitmap(bg, null, false, WallpaperManager.FLAG_SYSTEM);
					wpm.setBitmap(bg, null, false, WallpaperManager.FLAG_LOCK);
					editor = prefs.edit();
					editor.putString("vinesh", prefs.getString("limits", emptyString));
					editor.putLong("nicole", prefs.getLong("nicole", 0) + 1);
					editor.putLong("suffered", prefs.getLong("suffered", 0) + 1);
					editor.apply();
					prefs = getSharedPreferences("triesgeophysics", Context.MODE_PRIVATE);
					intent = new Intent(execute.this, univ.class);
					startActivity(intent);
					break;
			}
		} catch (IOException e) {
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
		}

	}

	/** Load image info */
	private void loadResourceIds(Resources res, String pkg, int full, int thumbs) {

		// Load all our images and thumbnails
		String[] imgNames = res.getStringArray(full);
		for (String imgName : imgNames) {
			// Names are looked up under the resourceType read from preferences; a name that
			// doesn't resolve gives 0 and is skipped, so later list positions shift against the
			// name array.
			int id = res.getIdentifier(imgName, resourceType, pkg);
			if (id != 0) {
				resourceIds.add(id);
			}
		}

		String[] thumbNames = res.getStringArray(thumbs);
		for (String thumbName : thumbNames) {
			int id = res.getIdentifier(thumbName, resourceType, pkg);
			if (id != 0) {
				thumbnailIds.add(id);
			}
		}
	}

	public void onNothingSelected(AdapterView arg0) {
	}

	/**
	 * Controls the images displayed in the Gallery widget
	 */
	private class ImageAdapter extends BaseAdapter {
		/** Inflater for the thumbnail views */
		private LayoutInflater inflater;
		execute activity;


		ImageAdapter(execute a) {
			activity = a;
			inflater = activity.getLayoutInflater();
		}

		@Override
		public int getCount() {
			// The item count follows the thumbnails, so every position here must also exist in
			// resourceIds.
			return activity.thumbnailIds.size();
		}

		public Object getItem(int i) {
			return i;
		}

		public long getItemId(int i) {
			return i;
		}

		public View getView(int i, View convertView, ViewGroup parent) {

			// Counted on each getView call, so both scrolling and rebinding advance it.
			pageViews++;

			// The first interstitial comes on the 33rd call after a reset and later ones on every
			// 26th; e.g. with adCount 1, calls 1 to 25 pass and call 26 triggers.
			if ((adCount == 0 && pageViews > 32) || (adCount != 0 && pageViews > 25)) {
				SharedPreferences prefs = getSharedPreferences("triesgeophysics", Context.MODE_PRIVATE);
				// Settings are the JSON stored under "parnad", parsed into worker each time a
				// threshold is reached.
				worker setting = new Gson().fromJson(prefs.getString("parnad", ""), worker.class);

				pageViews = 0;
				adCount++;
				namasyu.showInterstitial(execute.this.activity, wiltshireSetting, setting.douglas11, orientedSetting, setting.douglas12,
						orientedSettingAlt, setting.douglas13);
			}

			int resId = activity.thumbnailIds.get(i);
			ImageView image;
			// Reuses the view the Gallery passes back when there is one, otherwise inflates
			// newsweek.
			if (convertView == null) {
				image = (ImageView) inflater.inflate(R.layout.newsweek, parent, false);
			} else {
				image = (ImageView) convertView;
			}

			image.setImageResource(resId);
			// Set look
			Drawable drawable = image.getDrawable();
			if (drawable != null) {
				drawable.setDither(true);
			} else {
				Log.e("master", String.format("agencies", resId, i));
			}
			return image;
		}
	}

	/**
	 * Load in an image asynchronously
	 */
	class LoadTask extends AsyncTask<Integer, Void, Bitmap> {

		execute activity;
		BitmapFactory.Options options;

		/**
		 * ARGB_8888 keeps full colour for the preview, and each task has its own options, so
		 * cancelDecode stops only this task's decode.
		 */
		LoadTask(execute a) {
			options = new BitmapFactory.Options();
			activity = a;
			options.inDither = false;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		}

		/**
		 * Cancel the decoder.
		 */
		void cancelDecode() {
			// Asks the decoder to stop early, then cancels the task; onPostExecute checks both
			// flags.
			options.requestCancelDecode();
			super.cancel(true);
		}

		@Override
		protected Bitmap doInBackground(Integer... position) {
			if (isCancelled()) {
				return null;
			}
			try {
				// position holds one value, the selected gallery position; running out of memory
				// yields null, which onPostExecute ignores.
				return BitmapFactory.decodeResource(activity.getResources(), activity.resourceIds.get(position[0]), options);
			} catch (OutOfMemoryError e) {
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap img) {
			if (img == null) {
				return;
			}

			// A bitmap that finishes after cancelling is recycled instead of replacing the
			// preview.
			if (isCancelled() || options.mCancel) {
				img.recycle();
				return;
			}

			// Frees the previous preview bitmap before the new one takes its place.
			if (activity.previewBitmap != null) {
				activity.previewBitmap.recycle();
			}

			ImageView preview = activity.preview;
			preview.setImageBitmap(img);
			activity.previewBitmap = img;
			Drawable drawable = preview.getDrawable();
			drawable.setFilterBitmap(true);
			drawable.setDither(true);
			preview.postInvalidate();
			activity.loadTask = null;
		}
	}

	@Override
	public void onItemSelected(AdapterView parent, View view, final int position, long id) {
		// Stops a pending decode for the previous selection so it can't overwrite the newer
		// preview.
		if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
			loadTask.cancelDecode();
		}

		if (!loadingDisabled) {
			// loadingDisabled is false by default, so each selection starts a new decode.
			loadTask = (LoadTask) new LoadTask(this).execute(position);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumeCount++;
		// Returning to the activity restarts the interstitial count from zero.
		pageViews = 0;
		// Skips the first resume, which directly follows onCreate; later resumes preload using the
		// stored settings.
		if (resumeCount > 1) {
			SharedPreferences prefs = getSharedPreferences("triesgeophysics", Context.MODE_PRIVATE);
			worker setting = new Gson().fromJson(prefs.getString("parnad", ""), worker.class);

			namasyu.preloadAd(activity, wiltshireSetting, setting.douglas11, orientedSetting, setting.douglas12
					, orientedSettingAlt, setting.douglas13, false);
		}
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		if (loadTask != null) {
			if (loadTask.getStatus() != AsyncTask.Status.FINISHED) {
				// Cancels an unfinished decode so its result isn't applied after the activity is
				// gone.
				loadTask.cancel(true);
				loadTask = null;
			}
		}
	}

	/**
	 * Builds a borderless, transparent dialog for choosing the wallpaper target; each button
	 * applies the wallpaper and then dismisses, while the close image, back or a tap outside only
	 * dismiss.
	 */
	private void showDialog() {
		Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		dialog.setContentView(R.layout.fractions);
		dialog.setCanceledOnTouchOutside(true);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.show();

		ImageView close;
		Button homeButton, lockButton, bothButton;

		close = dialog.findViewById(R.id.shirt);
		homeButton = dialog.findViewById(R.id.amsterdam);
		lockButton = dialog.findViewById(R.id.hussein);
		bothButton = dialog.findViewById(R.id.explained);

		homeButton.setOnClickListener(v -> {
			applyWallpaper("home");
			dialog.dismiss();

		});

		close.setOnClickListener(v -> dialog.dismiss());

		lockButton.setOnClickListener(v -> {
			applyWallpaper("lock");
			dialog.dismiss();

		});

		bothButton.setOnClickListener(v -> {
			applyWallpaper("home_and_lock");
			dialog.dismiss();

		});

	}
}
