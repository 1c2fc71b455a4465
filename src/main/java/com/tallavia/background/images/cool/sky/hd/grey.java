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
			// The six numeric fields are checked as numbers; a record failing any check is rejected.
			if (isNumeric(temp[0].replace(" ", "")) &&
					    isNumeric(temp[1].replace(" ", "")) &&
					    isNumeric(temp[2].replace(" ", "")) &&
					    isNumeric(temp[3].replace(" ", "")) &&
					    isNumeric(temp[4].replace(" ", "")) &&
					    isNumeric(temp[5].replace(" ", ""))) {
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
