/*
 * Reuses the lottery number list screen and changes only what a banner tap opens.
 */
package net.taltaria.activity.lebi;

import android.content.Intent;

import net.taltaria.lottery.modules.lotterynumber.activity.LotteryNumberListActivity;
import net.taltaria.lottery.modules.lotterynumber.model.LotteryNumber;
import net.taltaria.lottery.modules.other.ExternalLinksActivity;
import net.taltaria.lottery.utils.StringUtils;

public class LebiLotteryNumberListActivity extends LotteryNumberListActivity {

    @Override
    public void bannerClick(LotteryNumber data) {

        // A banner with a blank url opens NewsContentActivity by its id; one with a url opens
        // ExternalLinksActivity with that url.
        if (StringUtils.isBlank(data.getUrl()))
        {
            Intent intent = new Intent(this, NewsContentActivity.class);
            intent.putExtra("id", data.getId());
            startActivity(intent);
        }
        else {
            Intent i = new Intent( this, ExternalLinksActivity.class);
            i.putExtra("url", data.getUrl());
            startActivity(i);
        }
    }
}
