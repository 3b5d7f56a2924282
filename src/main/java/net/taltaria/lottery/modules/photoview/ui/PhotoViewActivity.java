package net.taltaria.lottery.modules.photoview.ui;

import android.content.Intent;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * The picture viewer opened from a thread's picture grid: the pictures come as a JSON array of
 * URLs (URL_LIST), the one to open first as INDEX.
 */
public class PhotoViewActivity extends net.taltaria.lottery.modules.photoview.PhotoViewActivity {

    public static final String URL_LIST = "URL_LIST";
    public static final String INDEX = "INDEX";

    @Override
    protected List<String> readUrls(Intent intent) {
        String json = intent.getStringExtra(URL_LIST);
        return json == null ? null : JSON.parseArray(json, String.class);
    }

    @Override
    protected int readIndex(Intent intent) {
        return intent.getIntExtra(INDEX, 0);
    }
}
