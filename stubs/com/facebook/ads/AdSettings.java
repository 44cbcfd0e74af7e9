// Stand-in for the ad service's AdSettings: with no ad network, a test device changes nothing.
package com.facebook.ads;

public class AdSettings {
	public static void addTestDevice(String deviceHash) {
	}
}
