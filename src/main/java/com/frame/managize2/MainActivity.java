package com.frame.managize2;

/**
 * Page size in pixels that the frame helpers read. FrameTypeOne, Tow, Three and FourMagazine copy
 * it from MainMagazineActivity before they size a picture. Nothing starts this class as a screen.
 */
public class MainActivity {
	public static int screenWidth, screenHeight;
}
