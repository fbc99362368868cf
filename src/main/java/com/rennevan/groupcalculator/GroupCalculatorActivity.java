/*
 * Builds a full-screen grid of the numbers 1 to 200, ten per row, and colours each cell by the
 * group its position falls into; a tap on the table cycles the group count. onCreate sizes rows
 * and text from the display height and gives every view a fixed id. onClick finds the cells and
 * the message again by those ids and recolours them with getGroup, so both methods must agree on
 * the id scheme and on MAXROWS.
 */
package com.rennevan.groupcalculator;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class GroupCalculatorActivity  extends Activity implements View.OnClickListener {

	/**
	 * Number of rows of ten cells, and also the divisor that sets each row's height.
	 */
	int MAXROWS = 20;
	int numGroups = 2;
	/**
	 * One colour per group; numGroups stays between 2 and 4, so getGroup's results of 1 to 4 index
	 * this array as 0 to 3.
	 */
	int[] colors = new int[4];
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	
    	  // Get window height and width - after getting, programmatically allocate
    	  // space for 10 x MAXROWS set of numbers
    	
    	int h, w;

    	super.onCreate(savedInstanceState);
    	requestWindowFeature(Window.FEATURE_NO_TITLE);

    	Display disp = getWindowManager().getDefaultDisplay();
    	// Display.getSize is available from API 13; older platforms use the width and height
    	// getters instead.
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
    	    Point size = new Point();
    	    disp.getSize(size);
    	    w = size.x;
    	    h = size.y;
    	} else {
    	    w = disp.getWidth();
    	    h = disp.getHeight();
    	}
 
       	colors[0] = Color.YELLOW;
    	colors[1] = Color.CYAN;
    	colors[2] = Color.RED;
    	colors[3] = Color.GREEN;

    	RelativeLayout relLay = new RelativeLayout(this);
    	RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		relLay.setLayoutParams(par);
		RelativeLayout.LayoutParams par1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		ScrollView scr = new ScrollView(this);
		TableLayout tl = new TableLayout(this);

		this.setContentView(relLay);
		
		tl.setOnClickListener(this);
		
		double scale = getResources().getDisplayMetrics().density;
		int yInc = h / MAXROWS;
		// Example: an 800-pixel-high screen gives yInc 40, and at density 2 the text size is 40/3,
		// truncated to 13.
		int yTextSize = (int) (yInc/(1.5*scale));
		
		TableRow[] tr = new TableRow[MAXROWS];
		TextView[] txtView = new TextView[MAXROWS * 10];
		
		TextView messageTextView = new TextView(this);
		messageTextView.setId(4000);
		messageTextView.setTextSize(yTextSize);
		messageTextView.setText(Integer.toString(numGroups) + " groups. Tap screen to change");
		relLay.addView(messageTextView);

		for (int i = 0; i < MAXROWS; i++) {
			tr[i] = new TableRow(this);
			tr[i].setId(1000+i);
			tr[i].setLayoutParams(new TableRow.LayoutParams(w/2, yInc));
			tr[i].setPadding(0,0,0,0);

			for (int k = 0; k < 10; k++) {

				txtView[i] = new TextView(this);
				txtView[i].setHeight(yInc);
				txtView[i].setGravity(Gravity.CENTER);
				// Numbers 101 to 200 get four fifths of the size; with yTextSize 13 the integer
				// arithmetic gives 13/5*4 = 8.
				if (i*10+k+1 < 101)
					txtView[i].setTextSize(yTextSize);
				else
					txtView[i].setTextSize((yTextSize/5)*4);
				txtView[i].setTextColor(Color.BLACK);
				// Colours start for two groups, matching the initial numGroups.
				txtView[i].setBackgroundColor(colors[getGroup(i*10+k+1,2)-1]);
				txtView[i].setText(Integer.toString(i*10+k+1));
				txtView[i].setId(2000+i*10+k);
				tr[i].addView(txtView[i], new TableRow.LayoutParams(w/10,yInc));

			}
			tl.addView(tr[i], new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		}
		scr.addView(tl);
		// Places the scrolling table below the message view, which has id 4000.
		par1.addRule(RelativeLayout.BELOW, 4000);
		relLay.addView(scr, par1);

     }

	/**
	 * Maps a 1-based position to a group from 1 to groupsNo that rises and then falls, repeating
	 * every 2*groupsNo positions. For example, with 3 groups positions 1 to 6 give 1, 2, 3, 3, 2,
	 * 1.
	 */
	int getGroup(int pos, int groupsNo)
	{
		int thisPos = pos % (groupsNo*2);

		if (thisPos == 0 || thisPos == 1) {
			thisPos = 1;  // Top of first group
		} else {
			// In the falling half the remainder is mirrored, so with 3 groups a remainder of 5
			// becomes 6-5+1 = 2.
			if (thisPos <= 1 || thisPos > groupsNo) {
				thisPos = groupsNo * 2 - thisPos + 1;

			}
		}
		return thisPos;
	}

	@Override
	public void onClick(View v) {
		
		numGroups++;
		// Cycles through 2, 3, 4 and back to 2, so the group never exceeds the four colours.
		if (numGroups > 4)
			numGroups = 2;
		
		for (int i=0; i<MAXROWS; i++)
		{
			for (int k=0; k<10; k++)
			{
				// Cell ids are 2000 plus the zero-based cell index, as set in onCreate.
				TextView tx = (TextView) findViewById(2000+i*10+k);
				tx.setBackgroundColor(colors[getGroup(i*10+k+1,numGroups)-1]);		
			}
		}
		
		TextView tx = (TextView) findViewById(4000);
		tx.setText(Integer.toString(numGroups) + " groups. Tap screen to change");
	}

}
