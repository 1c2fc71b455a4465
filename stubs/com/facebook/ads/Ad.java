/* Stand-in for the Audience Network SDK, which is not served here: no network, no UI. */
package com.facebook.ads;

public interface Ad {
}
