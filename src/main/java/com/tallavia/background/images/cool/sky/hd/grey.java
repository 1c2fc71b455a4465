/*
 * Parses one comma-separated settings record into six long fields and two strings, falling back to
 * zeros and empty strings when the record is too short or a numeric field fails to parse.
 */
package com.tallavia.background.images.cool.sky.hd;

public class grey {
	long maxImpressions;
	long maxClicks;
	long chitrasen;
	long skipRequests;
	long everyNth;
	long rollBelow;

	String network;
	String unitId;

	public grey(String record) {

		// Expects at least 8 comma-separated fields
		String[] temp = record.split(",");

		// Needs at least eight fields; any extra fields are ignored.
		if (temp.length > 7) {
			// The six numeric fields are checked as numbers; a record failing any check is rejected.
			if (isNumeric(temp[0].replace(" ", "")) &&
					    isNumeric(temp[1].replace(" ", "")) &&
					    isNumeric(temp[2].replace(" ", "")) &&
					    isNumeric(temp[3].replace(" ", "")) &&
					    isNumeric(temp[4].replace(" ", "")) &&
					    isNumeric(temp[5].replace(" ", ""))) {
				maxImpressions = Long.parseLong(temp[0].replace(" ", ""));
				maxClicks = Long.parseLong(temp[1].replace(" ", ""));
				chitrasen = Long.parseLong(temp[2].replace(" ", ""));
				skipRequests = Long.parseLong(temp[3].replace(" ", ""));
				everyNth = Long.parseLong(temp[4].replace(" ", ""));
				// Clamped so a parsed record has everyNth of at least 1; e.g. " 0" becomes 1.
				if (everyNth < 1) {
					everyNth = 1;
				}

				rollBelow = Long.parseLong(temp[5].replace(" ", ""));
				// Spaces are stripped from every field and network is lower-cased, so " Net A"
				// becomes "neta".
				network = temp[6].replace(" ", "").toLowerCase();
				unitId = temp[7].replace(" ", "");
			} else {
				maxImpressions = 0;
				maxClicks = 0;
				chitrasen = 0;
				skipRequests = 0;
				everyNth = 0;
				rollBelow = 0;

				network = "";
				unitId = "";
			}
		} else {
			maxImpressions = 0;
			maxClicks = 0;
			chitrasen = 0;
			skipRequests = 0;
			everyNth = 0;
			rollBelow = 0;

			network = "";
			unitId = "";
		}
	}


	/**
	 * Accepts only what Long.parseLong accepts: an optional sign and digits within long range.
	 */
	public boolean isNumeric(String str) {
		try {
			Long.parseLong(str);
		} catch (NumberFormatException nfe) {
			return false;
		}
		return true;
	}
}
