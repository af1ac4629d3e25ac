// Stand-in for the ad SDK (com.facebook.ads): no network, no real ads. See README.
package com.facebook.ads;

/** An ad that a listener hears about. */
public interface Ad {
}
