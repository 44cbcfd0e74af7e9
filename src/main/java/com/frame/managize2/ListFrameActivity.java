package com.frame.managize2;

/**
 * The frame list for the single-picture frames, type 1.
 */
public class ListFrameActivity extends ListMagazineActivity {

	@Override
	protected int[][] frameTypes() {
		return new int[][] { { 1, 4 } };
	}
}
