/*
 * Binds CQSSCArticle rows into item_cqssc_follow_list views for two list modes chosen by the
 * constructor's type: 0 shows a heart with the collect count, and 1 shows a history icon with a
 * formatted time. getView recycles rows through the ViewHolder tag and loads the avatar through
 * Glide as a circular bitmap. It builds the third line as HTML from a bold issue part plus either
 * a red content preview or a blue price, depending on the article's read flag and atype. The
 * number separator is read from preferences once, by getSpearate during construction, and every
 * bind reuses it.
 */
package net.taltaria.adapter.cqssc;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.joanzapata.iconify.widget.IconTextView;

import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.LCBaseAdapter;
import net.taltaria.lottery.utils.CommonUtil;
import net.taltaria.lottery.utils.PreferencesUtils;
import net.taltaria.lottery.utils.StringUtils;
import net.taltaria.lottery.utils.TimeUtils;
import net.taltaria.lottery.widget.RoundedImageView;
import net.taltaria.model.cqssc.CQSSCArticle;

/**
 * 专家/关注 列表适配器
 */
public class FollowedAdapter extends LCBaseAdapter<CQSSCArticle> {

    private static final String TAG = "FollowedAdapter";

    private final Context context;
    private final int type;
    /**
     * Separator placed between numbers in content previews; it is fixed at construction, so a
     * preference change only shows in a newly built adapter.
     */
    private final String separate;

    public FollowedAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
        this.separate = getSpearate();
    }

    /**
     * Picks the separator for the lottery id stored under PREFERENCE_SSC_LOTID (default kl8).
     * Stored position 1 gives a space, 0 or 2 the matching separate_key entry, and 3 the custom
     * string saved under separate_zdy_ plus the id. Any other value gives a comma, and so does a
     * missing custom string.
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
                // Only positions 0 and 2 reach this index, so separate_key must hold at least
                // three entries.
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CQSSCArticle data = getData(position);
        View view;
        final ViewHolder holder;

// Create a new view.
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cqssc_follow_list, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            // A recycled row carries the ViewHolder set as its tag when it was inflated, which
            // saves repeating the findViewById lookups.
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

//Set data
        if (data.getPicurl() != null) {
            // An avatar URL with an empty uid parameter gets the article's uid inserted, e.g.
            // a?uid=&s=1 with uid 7 becomes a?uid=7&s=1. The rewrite is stored back into the
            // article, so later binds find no empty parameter.
            if (data.getPicurl().indexOf("uid=&") > -1){
                data.setPicurl(data.getPicurl().replace("uid=&", "uid=" + data.getUid() + "&"));
            }
            // Loads the picture as a bitmap and wraps it in a circular drawable before placing it
            // in the avatar view, instead of setting it directly.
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
            // Without a URL the default avatar drawable is set, which also replaces any picture
            // left over from a recycled row.
            holder.iv_user_avatar.setImageResource(R.drawable.bg_avatar_user);
        }

        holder.tv_expert.setText(data.getEname());
        // With no introduction, the subtitle falls back to a fixed phrase built around the lottery
        // name, or around a default label when the name is empty.
        holder.tv_subtitle.setText((data.getIntroduce() != null ? data.getIntroduce() : ("示例站" + (StringUtils.isEmpty(data.getLotname()) ? "乐币点播" : data.getLotname()) + "专家")));
        if (type == 0) {//专家
            if (!StringUtils.isEmpty(data.getLotname())) {
                // The heart is followed by the count only when collect is positive; zero or less
                // leaves just the icon.
                holder.tv_other.setText(
                        "{fa-heart} " + (data.getCollect() > 0 ? data.getCollect() + "" : "")
                );
            } else {
                holder.tv_other.setText("");
            }
        } else if (type == 1) {//关注
            if (!StringUtils.isEmpty(data.getTime())) {
                // The stored time is in seconds and is multiplied by 1000 into milliseconds before
                // formatting; a non-numeric value makes Long.parseLong throw.
                holder.tv_other.setText(
                        "{fa-history} " + TimeUtils.getTime(Long.parseLong(data.getTime()) * 1000)
                );
            } else {
                holder.tv_other.setText("");
            }
        }

        // An empty money value hides the third line entirely; otherwise its text depends on the
        // "-" marker and then on the read flag.
        if (StringUtils.isEmpty(data.getMoney())) {
            holder.tv_subsubtitle.setVisibility(View.GONE);
        } else {
            holder.tv_subsubtitle.setVisibility(View.VISIBLE);
            if (data.getMoney() != null && data.getMoney().equals("-")) {
                holder.tv_subsubtitle.setText("该" + (data.getAtype() == 1 ? "轮方案" : "期文章") + "没有发布");
            } else {
                // An article not yet read shows its issue part followed by a red preview of the
                // content.
                if (!data.isIsread()) {
                    StringBuffer sb = new StringBuffer();
                    if (data.getAtype() == 1) {
                        String sissue = data.getSissue() != null ? data.getSissue() : "";
                        if ((data.getLotid() != null && data.getLotid().equals("kl8"))) {
                            // For kl8 only the last three characters of the issue are kept, e.g.
                            // 1234567 gives 567, and Math.max keeps shorter strings whole. Other
                            // lotteries drop the first eight characters only when the issue is 10
                            // or 11 long, so 12345678901 gives 901.
                            sissue = sissue.substring(Math.max(0, sissue.length() - 3));
                        } else {
                            if (sissue.length() == 11 || sissue.length() == 10) {
                                sissue = sissue.substring(8);
                            }
                        }
                        sb.append("<b>" + sissue);
                        String eissue = data.getEissue() != null ? data.getEissue() : "";

                        if ((data.getLotid() != null && data.getLotid().equals("kl8"))) {
                            eissue = eissue.substring(Math.max(0, eissue.length() - 3));
                        } else {
                            if (eissue.length() == 11 || eissue.length() == 10) {
                                eissue = eissue.substring(8);
                            }
                        }
                        sb.append(" ~ " + eissue + "期  ");
                        sb.append("</b>");
                    } else {
                        String _issue = data.getIssue() != null ? data.getIssue() : "";
                        if ((data.getLotid() != null && data.getLotid().equals("kl8"))) {
                            _issue = _issue.substring(Math.max(0, _issue.length() - 3));
                        }else{
                            if (_issue.length() == 11 || _issue.length() == 10) {
                                _issue = _issue.substring(8);
                            }
                        }

                        // Articles other than atype 1 show a single issue plus the kpis text
                        // inside the bold span.
                        sb.append("<b>" + _issue + "期 " + (data.getKpis() != null ? data.getKpis() : "") + "  </b>");
                    }
                    sb.append(" " + "<font color=\"#cd0000\">" + (data.getAtype() == 1 ? "方案 - " : "推荐 - "));
                    String contentString = StringUtils.delHtmlTag(data.getContent());
                    // Content longer than 20 characters once HTML tags are removed is replaced by
                    // a count of comma-separated entries taken from the raw content, e.g. 1,2,3
                    // counts 3. Shorter content is shown in full, with its commas swapped for the
                    // separator.
                    if (contentString != null && contentString.length() > 20) {
                        String[] strings = data.getContent().split(",");
                        sb.append("点击查看(" + strings.length + "注)");
                    } else if (!StringUtils.isBlank(data.getContent())) {
                        sb.append(CommonUtil.replaceSpanAsFont(data.getContent().replace(",", separate)));
                    }

                    sb.append("</font>");

                    // Html.fromHtml turns the bold and font tags assembled above into styled text.
                    holder.tv_subsubtitle.setText(Html.fromHtml(sb.toString()));
                } else {
                    // A read article shows the issue part followed by the price in blue, without
                    // the content.
                    if (data.getAtype() == 1) {
                        StringBuffer sb = new StringBuffer("<b>");
                        String sissue = data.getSissue() != null ? data.getSissue() : "";
                        if ((data.getLotid() != null && data.getLotid().equals("kl8"))) {
                            sissue = sissue.substring(Math.max(0, sissue.length() - 3));
                        } else {
                            if (sissue.length() == 11 || sissue.length() == 10) {
                                sissue = sissue.substring(8);
                            }
                        }
                        sb.append(sissue);
                        String eissue = data.getEissue() != null ? data.getEissue() : "";//期
                        if ((data.getLotid() != null && data.getLotid().equals("kl8"))) {
                            eissue = eissue.substring(Math.max(0, eissue.length() - 3));
                        } else {
                            if (eissue.length() == 11 || eissue.length() == 10) {
                                eissue = eissue.substring(8);
                            }
                        }
                        sb.append(" ~ " + eissue + "期  ");
                        sb.append("</b>");

                        sb.append(
                                " <font color=\"#2935fb\">" + "方案 - " + data.getMoney() + "乐币" + "</font>");
                        holder.tv_subsubtitle.setText(Html.fromHtml(sb.toString()));
                    } else {
                        String _issue = data.getIssue() != null ? data.getIssue() : "";
                        if ((data.getLotid() != null && data.getLotid().equals("kl8"))) {
                            _issue = _issue.substring(Math.max(0, _issue.length() - 3));
                        }else{
                            if (_issue.length() == 11 || _issue.length() == 10) {
                                _issue = _issue.substring(8);
                            }
                        }
                        // Same single-issue layout as the unread branch, with the price in place
                        // of the content preview.
                        holder.tv_subsubtitle.setText(Html.fromHtml("<b>" + _issue + "期 " + (data.getKpis() != null ? data.getKpis() : "") + "</b> " +
                                " <font color=\"#2935fb\">" + "推荐 - " + data.getMoney() + "乐币" + " " + "</font>"
                        ));
                    }
                }
            }
        }

        return view;
    }

    /**
     * View holder
     */
    class ViewHolder {

        View rootView;

        private final RoundedImageView iv_user_avatar;

        private final TextView tv_expert;

        private final IconTextView tv_other;
        private final TextView tv_subtitle;
        private final TextView tv_subsubtitle;

        /**
         * Looks up the five child views once per inflated row; the casts assume
         * item_cqssc_follow_list declares these ids with matching widget types.
         */
        public ViewHolder(View view) {
            this.rootView = view;

            iv_user_avatar = (RoundedImageView) findView(R.id.iv_user_avatar);

            tv_expert = (TextView) findView(R.id.tv_expert);
            tv_other = (IconTextView) findView(R.id.tv_other);
            tv_subtitle = (TextView) findView(R.id.tv_subtitle);
            tv_subsubtitle = (TextView) findView(R.id.tv_subsubtitle);
        }

        public View findView(int id) {
            return rootView.findViewById(id);
        }
    }

    void log(String message) {
        Log.d("", "" + message);
    }
}
