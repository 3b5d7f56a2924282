/*
 * Binds CQSSCArticle rows into item_cqssc_rank_list views for a ranking list. getView recycles
 * rows through the ViewHolder tag and loads a circular avatar through Glide. It builds an HTML
 * result line from the issue range and price, shows a number preview whose click opens
 * showCopyNumbersDialog, and fills a statistics line chosen by the numeric lotType. getSpearate
 * reads the separator from preferences on each call, so a separator chosen through the dialog's
 * settings button shows on later binds and clicks.
 */
package net.taltaria.adapter.cqssc;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.joanzapata.iconify.widget.IconTextView;

import net.taltaria.activity.cqssc.CQSSCSetSeparateActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.modules.lotterynumber.LotteryNumberUtils;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.widget.RoundedImageView;
import net.taltaria.model.cqssc.CQSSCArticle;

/**
 * 排行列表适配器
 */
public class RankAdapter extends LCBaseAdapter<CQSSCArticle> {

    private static final String TAG = "RankAdapter";

    private final Context context;

    public RankAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CQSSCArticle data = getData(position);
        View view;
        final ViewHolder holder;

// Create a new view.
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cqssc_rank_list, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

//Set data
        if (data.getPicurl() != null) {
            // Same circular-avatar loading as the followed list, but the URL is used exactly as
            // given.
            Glide.with(context)
                    .asBitmap()
                    .load(data.getPicurl())
                    .into(new BitmapImageViewTarget(holder.iv_user_avatar) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            holder.iv_user_avatar.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        } else {
            holder.iv_user_avatar.setImageResource(R.drawable.bg_avatar_user);
        }

        holder.tv_expert.setText(data.getEname());
        // The heart shows collect here; lotType 3 overwrites it with the fan count further down.
        holder.tv_count.setText("{fa-heart} " + data.getCollect());
        StringBuffer sb = new StringBuffer();
        // The result line starts with kpiname for atype 1 and with wz otherwise; either prefix may
        // be empty.
        if (data.getAtype() == 1) {
            sb.append(data.getKpiname() != null ? data.getKpiname() : "");
        } else {
            sb.append(!StringUtils.isEmpty(data.getWz()) ? data.getWz() : "");
        }

        if (data.getAtype() == 1) {
            // An empty sissue appends the not-yet-published label. Otherwise a br separates the
            // prefix from the issue range, but only when there is a prefix.
            if (StringUtils.isEmpty(data.getSissue())) {
                sb.append("暂未发表");
            } else {
                if (sb.length() > 0) {
                    sb.append("<br>");
                }
                String sissue = data.getSissue();
                // Issues longer than three characters keep only their last three, e.g. 12345 gives
                // 345.
                if (sissue != null && sissue.length() > 3) {
                    sissue = sissue.substring(sissue.length() - 3);
                }

                sb.append(sissue != null ? sissue : "");
                sb.append("-");
                String eissue = data.getEissue();
                if (eissue != null && eissue.length() > 3) {
                    eissue = eissue.substring(eissue.length() - 3);
                }

                sb.append(eissue != null ? eissue : "");
                sb.append("-");
                // A money value of exactly 0 shows the free label; any other value is shown
                // followed by the currency word.
                sb.append("<font color=\"#cd0000\">" + (data.getMoney().equals("0") ? "免费" : (data.getMoney() + "乐币")) + "</font>");
            }

        } else {
            // When get_issue() is null nothing is appended, so the line holds only the wz prefix;
            // an empty string gets the not-yet-published label.
            if (data.get_issue() != null) {
                if (StringUtils.isEmpty(data.get_issue())) {
                    sb.append("暂未发表");
                } else {
                    if (sb.length() > 0) {
                        sb.append("<br>");
                    }
                    String _issue = data.get_issue();
                    if (_issue != null && _issue.length() > 3) {
                        _issue = _issue.substring(_issue.length() - 3);
                    }
                    sb.append(_issue != null ? _issue : "");
                    sb.append("-");
                    sb.append("<font color=\"#cd0000\">" + (data.getMoney().equals("0") ? "免费" : (data.getMoney() + "乐币")) + "</font>");
                }
            }
        }
        holder.tv_result.setText(Html.fromHtml(sb.toString()));

        // The number line is hidden only when both result and c_con are empty. When it is shown,
        // the length test uses content, or c_con if content is empty.
        if (StringUtils.isEmpty(data.getResult()) && StringUtils.isEmpty(data.getC_con())) {
            holder.tv_number.setVisibility(View.GONE);
        } else {
            holder.tv_number.setVisibility(View.VISIBLE);
            String string = StringUtils.isEmpty(data.getContent()) ? data.getC_con() : data.getContent();
            if (StringUtils.delHtmlTag(string).length() > 20) {
                // Past 20 characters only the entry count is shown, counted from the commas in
                // the same text.
                holder.tv_number.setText("点击查看(" + string.split(",").length + "注)");
            } else {
                // A short preview is built only from content, with commas replaced by the current
                // separator; when content is empty, a short c_con leaves the line blank.
                if (!StringUtils.isBlank(data.getContent())) {
                    holder.tv_number.setText(Html.fromHtml(CommonUtil.replaceSpanAsFont(data.getContent().replace(",", getSpearate()))));
                } else {
                    holder.tv_number.setText("");
                }
            }
            // The listener is set again on each bind so that it captures this row's article. The
            // dialog opens only when there is content, and the separator is read at click time.
            holder.tv_number.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!StringUtils.isEmpty(data.getContent())) {
                        showCopyNumbersDialog("推荐内容", CommonUtil.replaceSpanAsFont(data.getContent().replace(",", getSpearate())));
                    }
                }
            });
        }

        StringBuffer sb1 = new StringBuffer();
        // Made visible first because lotType 3 hides it, and a recycled row may still be hidden.
        holder.rl_article.setVisibility(View.VISIBLE);
        // lotType is parsed as an integer in each test, so a non-numeric value throws
        // NumberFormatException.
        if (Integer.parseInt(data.getLotType()) < 3) {
            if (data.getAtype() == 1) {
                // Atype 1 shows cycle and count on one line and chance on the next, e.g. cycle 10,
                // count 7 and chance 70 give 10中7 over 70%.
                sb1.append(data.getCycle() + "中" + data.getCount());
                if (sb1.length() > 0)
                    sb1.append("\n");
                sb1.append(data.getChance() + "%");
            } else {
                // Other articles show band and c only when c is non-empty, and add the bfb
                // percentage on a second line only when it is positive.
                if (!StringUtils.isEmpty(data.getC())) {
                    sb1.append(data.getBand() + "中" + data.getC());
                    if (data.getBfb() > 0) {
                        if (sb1.length() > 0)
                            sb1.append("\n");
                        sb1.append(data.getBfb() + "%");
                    }
                }
            }

        } else if (Integer.parseInt(data.getLotType()) == 3) {
            // LotType 3 hides the statistics block, shows fans instead of collect and replaces the
            // result line with the introduction.
            holder.rl_article.setVisibility(View.GONE);
            holder.tv_count.setText("{fa-heart} " + data.getFans());
            try {
                if (StringUtils.isEmpty(data.getIntroduce())) {
                    // A missing introduction is replaced by a default built from the lottery name
                    // and stored back into the article. Any exception here is printed and leaves
                    // the result line as built above.
                    data.setIntroduce("示例站" + LotteryNumberUtils.getLotnameByLotid(data.getLotid()) + "专家。");
                }
                holder.tv_result.setText(Html.fromHtml(data.getIntroduce()));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (Integer.parseInt(data.getLotType()) > 3) {
            if (sb1.length() > 0)
                sb1.append("\n");
            // LotType 4 picks one streak label and every higher value picks the other; count
            // follows the label.
            sb1.append((data.getLotType().equals("4") ? "连中" : "连错") + data.getCount());
        }
        // Cleared when empty, so a recycled row loses its earlier statistics.
        if (sb1.length() > 0) {
            holder.tv_article.setText(sb1.toString());
        } else {
            holder.tv_article.setText("");
        }
        return view;
    }

    /**
     * Reads the separator afresh on each call, for the lottery id stored under
     * PREFERENCE_SSC_LOTID. Position 1 gives a space, 0 or 2 the separate_key entry, and 3 the
     * custom string; any other value, or a missing custom string, gives a comma.
     */
    public String getSpearate() {
        String lotid = PreferencesUtils.getString(context, "PREFERENCE_SSC_LOTID", "kl8");
        int position = PreferencesUtils.getInt(context, "separate_" + lotid);
        String separate_zdy = PreferencesUtils.getString(context, "separate_zdy_" + lotid);
        String[] arrays = context.getResources().getStringArray(R.array.separate_key);
        String separate = ",";
        if (position != 3) {
            if (position == 1) {
                separate = " ";
            } else if (position > -1 && position < 3) {
                separate = arrays[position];
            } else {
                separate = ",";
            }
        } else {
            separate = separate_zdy;
        }

        if (separate == null)
            separate = ",";

        return separate;
    }

    /**
     * Shows the content as HTML in a dialog with three buttons: close, open
     * CQSSCSetSeparateActivity to change the separator, and copy. A null title leaves the dialog
     * untitled.
     */
    public final void showCopyNumbersDialog(String title, final String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(Html.fromHtml(content));
        builder.setNeutralButton("设置分隔符", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent separate = new Intent(context, CQSSCSetSeparateActivity.class);
                context.startActivity(separate);

            }
        });
        builder.setPositiveButton("关闭", null);
        builder.setNegativeButton("复制", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // CommonUtil.removeSpan strips the span markup shown in the dialog before the text
                // goes to the clipboard.
                ClipData clip = ClipData.newPlainText("", CommonUtil.removeSpan(content));
                clipboard.setPrimaryClip(clip);

                Toast.makeText(context, "已经复制到剪贴板", Toast.LENGTH_LONG).show();

            }
        });
        builder.show();
    }

    /**
     * View holder
     */
    class ViewHolder {

        private final View rootView;

        private final TextView tv_expert;
        private final LinearLayout rl_result;
        private final TextView tv_result;

        private final TextView tv_number;

        private final TextView tv_article;
        private final IconTextView tv_count;
        private final RoundedImageView iv_user_avatar;

        private final RelativeLayout rl_expert;
        private RelativeLayout rl_sort;
        private final RelativeLayout rl_article;

        /**
         * Looks up the child views once per inflated row; the casts assume item_cqssc_rank_list
         * declares these ids with matching widget types.
         */
        public ViewHolder(View view) {
            this.rootView = view;

            tv_expert = (TextView) findView(R.id.tv_expert);
            tv_result = (TextView) findView(R.id.tv_result);
            tv_number = (TextView) findView(R.id.tv_number);
            tv_article = (TextView) findView(R.id.tv_article);

            iv_user_avatar = (RoundedImageView) findView(R.id.iv_user_avatar);
            tv_count = (IconTextView) findView(R.id.tv_count);

            rl_expert = (RelativeLayout) findView(R.id.rl_expert);
            rl_result = (LinearLayout) findView(R.id.rl_result);
            rl_article = (RelativeLayout) findView(R.id.rl_article);
        }

        public View findView(int id) {
            return rootView.findViewById(id);
        }
    }


    void log(String message) {
        Log.d(TAG, "" + message);
    }
}
