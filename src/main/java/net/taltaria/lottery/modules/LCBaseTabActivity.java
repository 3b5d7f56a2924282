/*
 * TabActivity base that adds nothing beyond the platform onCreate.
 */
package net.taltaria.lottery.modules;

import android.app.TabActivity;
import android.os.Bundle;

public class LCBaseTabActivity extends TabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	
	}


	
}
