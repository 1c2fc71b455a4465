/*
 * Plain data holder that Gson fills from the JSON stored under "parnad"; its public fields map by
 * name to JSON keys, and univ reads only douglas21, douglas22 and douglas23 as ad settings.
 */
package com.tallavia.background.images.cool.sky.hd;

public class worker {
    public long carl;
    public long adequacy;
    public long stevenson;
    public long vipin;
    public long unwrap;
    public String douglas11;
    public String douglas12;
    public String douglas13;
    public String douglas14;
    public String douglas15;
    public String douglas16;
    public String douglas21;
    public String douglas22;
    public String douglas23;
    public String douglas24;
    public String douglas25;
    public String douglas26;
    public String douglas31;
    public String douglas32;
    public String douglas33;
    public String douglas34;
    public String douglas35;
    public String douglas36;
    public String vaughn;
    public String stafford;
    public String symbol;
    public String takshak;
}
