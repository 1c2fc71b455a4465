package com.tallavia.background.images.cool.sky.hd;

/**
 * Parses one comma-separated record; fields are read after all spaces are removed.
 */
public class grey {
	long firstValue;
	long secondValue;
	long thirdValue;
	long fourthValue;
	long minimumValue;
	long sixthValue;

	String seventhValue;
	String eighthValue;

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
				firstValue = Long.parseLong(temp[0].replace(" ", ""));
				secondValue = Long.parseLong(temp[1].replace(" ", ""));
				thirdValue = Long.parseLong(temp[2].replace(" ", ""));
				fourthValue = Long.parseLong(temp[3].replace(" ", ""));
				minimumValue = Long.parseLong(temp[4].replace(" ", ""));
				// Clamped to at least 1 for a parsed record; a rejected record keeps 0.
				if (minimumValue < 1) {
					minimumValue = 1;
				}

				sixthValue = Long.parseLong(temp[5].replace(" ", ""));
				seventhValue = temp[6].replace(" ", "").toLowerCase();
				eighthValue = temp[7].replace(" ", "");
			} else {
				firstValue = 0;
				secondValue = 0;
				thirdValue = 0;
				fourthValue = 0;
				minimumValue = 0;
				sixthValue = 0;

				seventhValue = "";
				eighthValue = "";
			}
		} else {
			firstValue = 0;
			secondValue = 0;
			thirdValue = 0;
			fourthValue = 0;
			minimumValue = 0;
			sixthValue = 0;

			seventhValue = "";
			eighthValue = "";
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
