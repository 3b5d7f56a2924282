/*
 * Robolectric tests of the paid-article screen. Each test builds ArticleContentActivity from the
 * intent that article() makes, waits for the server to log the find request, and then checks which
 * of the price panel, content view and empty notice is shown. It also checks what the pay and
 * history buttons start or post. Tests that need a user call loggedIn() before the activity is
 * built. Tests that need a particular article answer register it with server.reply before
 * building, in place of the server's usual answer.
 */
package net.taltaria.experts;

import android.content.Intent;
import android.view.View;

import net.taltaria.activity.lebi.ArticleContentActivity;
import net.taltaria.activity.lebi.ExpertHistoryActivity;
import net.taltaria.activity.profile.RechargeWebActivity;
import net.taltaria.lebi.R;
import net.taltaria.lottery.modules.loginregister.activity.LoginActivity;
import net.taltaria.lottery.modules.loginregister.model.User;
import net.taltaria.model.Article;
import net.taltaria.stubs.StandInServer;
import net.taltaria.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest extends ExpertsTestSupport {

    /** As the expert's list opens an article: the row's article with its lottery, and the type. */
    static Intent article(String aid) {
        // The aid chooses the path the screen takes: "9001" is fetched with find, while "-100" is
        // the unpublished case and is never fetched. The eid and lotid set here come back later in
        // the history and payment requests.
        Article article = new Article();
        article.setAid(aid);
        article.setLotid("3d");
        article.setEid("501");
        // ExpertPageTest expects the expert page to open articles with these same two extra keys,
        // so the two files must stay in step.
        return new Intent().putExtra("article", article).putExtra("arctype", "arcs");
    }

    ArticleContentActivity openUnpaid() {
        // The assertion on the find request's aid checks that the aid from the intent reaches the
        // server.
        ArticleContentActivity a = Robolectric.buildActivity(ArticleContentActivity.class, article("9001")).setup().get();
        assertEquals("9001", awaitRequest("lebi/Api/Articles/find").get("aid"));
        // Returns only once the price panel is visible, so callers can click tv_toll_pay without
        // racing the find reply.
        Ui.waitFor(() -> a.findViewById(R.id.rl_toll).getVisibility() == View.VISIBLE);
        return a;
    }

    /** An unpaid article shows its price panel and no content. */
    @Test
    public void unpaidArticleShowsPrice() {
        ArticleContentActivity a = openUnpaid();
        assertEquals("18乐币", text(a, R.id.tv_toll_tip));
        assertTrue(text(a, R.id.tv_article_title), text(a, R.id.tv_article_title).contains("2026340期"));
        assertTrue(text(a, R.id.tv_awardcode).contains("3 5 8"));
        // The content WebView, wv_article_contetnt (spelled as in the layout), stays GONE while
        // the article is unpaid.
        assertEquals(View.GONE, a.findViewById(R.id.wv_article_contetnt).getVisibility());
    }

    /** A discount shows the old price struck through and asks for the new one. */
    @Test
    public void discountAsksForNowPrice() {
        loggedIn();
        // With isok "0" the article stays unpaid; a nowmoney of "9" below a money of "18" is what
        // brings up the struck-through original price.
        server.reply("lebi/Api/Articles/find", "{\"aid\":\"9001\",\"eid\":\"501\",\"lotid\":\"3d\",\"issue\":\"2026340\","
                + "\"money\":\"18\",\"nowmoney\":\"9\",\"isok\":\"0\"}");
        ArticleContentActivity a = openUnpaid();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_tip_now).getVisibility());
        assertEquals("原价：", text(a, R.id.tv_toll_tip_title));
        a.findViewById(R.id.tv_toll_pay).performClick();
        awaitDialog("阅读此文章需要9\t乐币，您确定支付吗？");
    }

    /** An unpublished article ("-100") shows the empty notice and asks for nothing. */
    @Test
    public void unpublishedArticleShowsEmpty() {
        // There is no wait after setup, so the empty notice has to be in place by the time setup()
        // returns.
        ArticleContentActivity a = Robolectric.buildActivity(ArticleContentActivity.class, article("-100")).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_empty).getVisibility());
        // Checks only the requests logged so far: the screen must not have sent find during setup.
        assertNull(server.last("lebi/Api/Articles/find"));
    }

    /** Paying needs a login first. */
    @Test
    public void payAsksForLoginFirst() {
        ArticleContentActivity a = openUnpaid();
        a.findViewById(R.id.tv_toll_pay).performClick();
        // Without loggedIn() the pay button starts LoginActivity, and no dialog or payment request
        // comes first.
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertNull(server.last("lebi/Api/Articles/fukuan"));
    }

    /** A confirmed payment is posted; the stand-in answers "not enough coins" and the app goes to recharge. */
    @Test
    public void paymentWithoutCoinsGoesToRecharge() {
        loggedIn();
        ArticleContentActivity a = openUnpaid();
        a.findViewById(R.id.tv_toll_pay).performClick();
        awaitDialog("阅读此文章需要18乐币，您确定支付吗？");
        // clickInDialog idles the main looper after the click, so the payment request is queued
        // before awaitRequest starts waiting.
        clickInDialog("确定");

        StandInServer.Request pay = awaitRequest("lebi/Api/Articles/fukuan");
        assertEquals("9001", pay.get("aid"));
        // Both values come from the article in the intent that article() builds, so the payment is
        // tied to that article's aid and lottery.
        assertEquals("3d", pay.get("lotid"));
        awaitDialog("余额不足，去充值");
        clickInDialog("确定");
        Intent recharge = nextStarted(a);
        assertEquals(RechargeWebActivity.class.getName(), recharge.getComponent().getClassName());
        // The recharge screen receives the User from the login that loggedIn() saved, as a
        // serializable extra.
        assertEquals("caiyou88", ((User) recharge.getSerializableExtra("user")).getUsername());
        // A failed payment leaves the price panel visible.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_toll).getVisibility());
    }

    /** Paid (this test's own answer): the content is posted for, with the login, and no price shows. */
    @Test
    public void paidArticleShowsContent() {
        loggedIn();
        // An isok of "1" marks the article as paid, so the screen must go straight to the content.
        server.reply("lebi/Api/Articles/find", "{\"aid\":\"9001\",\"eid\":\"501\",\"ename\":\"金码老王\",\"lotid\":\"3d\","
                + "\"issue\":\"2026340\",\"money\":\"18\",\"isok\":\"1\",\"pubdate\":\"1796551800\"}");
        ArticleContentActivity a = Robolectric.buildActivity(ArticleContentActivity.class, article("9001")).setup().get();
        awaitRequest("lebi/Api/Articles/find");
        // Waits for the content view rather than the panel, because on this path the panel never
        // becomes visible.
        Ui.waitFor(() -> a.findViewById(R.id.wv_article_contetnt).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.rl_toll).getVisibility());
        // Nothing is posted to fukuan for an article that is already paid.
        assertNull(server.last("lebi/Api/Articles/fukuan"));
    }

    /** "历史成绩" opens the expert's record for this article's expert and lottery. */
    @Test
    public void historyButtonOpensExpertRecord() {
        ArticleContentActivity a = openUnpaid();
        a.findViewById(R.id.tv_expert_history).performClick();
        Intent history = nextStarted(a);
        assertEquals(ExpertHistoryActivity.class.getName(), history.getComponent().getClassName());
        // The eid and lotid extras are the "501" and "3d" that article() set, passed on unchanged.
        assertEquals("501", history.getStringExtra("eid"));
        assertEquals("3d", history.getStringExtra("lotid"));
    }
}
