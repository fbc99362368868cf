/*
 * Checks, on Robolectric, what the launcher activity shows: the group caption, each cell's number
 * and background colour, and relative text size, at launch and after each tap made through Start.
 * Start.launch must fill activity before cell or assertScreen runs.
 */
package com.rennevan.groupcalculator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GroupCalculatorActivityTest {

	private Activity activity;

	/**
	 * Cell n has view id 1999 + n, so cell 1 is id 2000, the cell Start.tap touches.
	 */
	private TextView cell(int n) {
		return activity.findViewById(1999 + n);
	}

	/**
	 * colors pairs with numbers by index, and each cell's text must equal its own number.
	 */
	private void assertScreen(int groups, int[] numbers, int... colors) {
		assertEquals(groups + " groups. Tap screen to change", ((TextView) activity.findViewById(4000)).getText().toString());
		for (int i = 0; i < numbers.length; i++) {
			assertEquals(Integer.toString(numbers[i]), cell(numbers[i]).getText().toString());
			assertEquals("cell " + numbers[i], colors[i], ((ColorDrawable) cell(numbers[i]).getBackground()).getColor());
		}
	}

	@Test
	public void opensOnTwoGroupsWithSmallerThreeDigitNumbers() throws Exception {
		activity = Start.launch();
		assertScreen(2, new int[] {1, 2, 3, 4, 200}, Color.YELLOW, Color.CYAN, Color.CYAN, Color.YELLOW, Color.YELLOW);
		// Integer division truncates first: a 31-pixel size for cell 100 gives 31 / 5 * 4 = 24,
		// which cell 101 must match exactly.
		assertEquals((int) cell(100).getTextSize() / 5 * 4, cell(101).getTextSize(), 0);
	}

	@Test
	public void tapsCycleThroughThreeFourAndTwoGroups() throws Exception {
		activity = Start.launch();
		Start.tap(activity);
		assertScreen(3, new int[] {3, 4, 5, 6}, Color.RED, Color.RED, Color.CYAN, Color.YELLOW);
		Start.tap(activity);
		assertScreen(4, new int[] {4, 5, 7, 8}, Color.GREEN, Color.GREEN, Color.CYAN, Color.YELLOW);
		Start.tap(activity);
		assertScreen(2, new int[] {3, 4}, Color.CYAN, Color.YELLOW);
	}
}
