/*
 * Holds one long and one worker value, with no behavior of its own.
 */
package com.tallavia.background.images.cool.sky.hd;

public class important {
	public long adaptive;
	public worker bansi;
}
