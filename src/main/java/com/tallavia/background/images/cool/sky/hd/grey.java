package com.tallavia.background.images.cool.sky.hd;

/**
 * Parses one comma-separated record; fields are read after all spaces are removed.
 */
public class grey {
	long fleece;
	long stargate;
	long chitrasen;
	long museum;
	long grace;
	long windsor;

	String founded;
	String spur;

	public grey(String record) {

		// Expects at least 8 comma-separated fields
		String[] temp = record.split(",");

		// Fewer than 8 fields set every number to 0 and both strings to "".
		if (temp.length > 7) {
			// Only the first three fields are checked as numbers; fields 3 and 4 are only checked
			// to be non-empty and field 5 not at all, so a non-numeric value there throws
			// NumberFormatException.
			if (isNumeric(temp[0].replace(" ", "")) &&
					    isNumeric(temp[1].replace(" ", "")) &&
					    isNumeric(temp[2].replace(" ", "")) &&
					    !temp[3].replace(" ", "").equals("") &&
					    !temp[4].replace(" ", "").equals("")) {
				fleece = Long.parseLong(temp[0].replace(" ", ""));
				stargate = Long.parseLong(temp[1].replace(" ", ""));
				chitrasen = Long.parseLong(temp[2].replace(" ", ""));
				museum = Long.parseLong(temp[3].replace(" ", ""));
				grace = Long.parseLong(temp[4].replace(" ", ""));
				// Clamped to at least 1 for a parsed record; a rejected record keeps 0.
				if (grace < 1) {
					grace = 1;
				}

				windsor = Long.parseLong(temp[5].replace(" ", ""));
				founded = temp[6].replace(" ", "").toLowerCase();
				spur = temp[7].replace(" ", "");
			} else {
				fleece = 0;
				stargate = 0;
				chitrasen = 0;
				museum = 0;
				grace = 0;
				windsor = 0;

				founded = "";
				spur = "";
			}
		} else {
			fleece = 0;
			stargate = 0;
			chitrasen = 0;
			museum = 0;
			grace = 0;
			windsor = 0;

			founded = "";
			spur = "";
		}
	}


	public boolean isNumeric(String str) {
		try {
			Long.parseLong(str);
		} catch (NumberFormatException nfe) {
			return false;
		}
		return true;
	}
}
