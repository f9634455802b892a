/*
 * Drives the app's screens under Robolectric, one test per step of the flow: the start button, the
 * name step, the password step, the loading screen, the search, the two-question quiz and the mPub
 * link. Each test builds an activity with setup() and acts on it through small helpers that type
 * text, click views and read visibility. It then checks the latest toast, view state and the class
 * of the next started intent. Delayed steps are reached by idling the main looper for a set number
 * of milliseconds, so the tests depend on work posted with delays to that looper.
 */
package com.lanviria.appnezg;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * The six answer buttons in display order; assertQuestionShown pairs entry k here with entry k
     * of a GroupChoses answers array.
     */
    private static final int[] RADIOS = {
            R.id.radio1, R.id.radio2, R.id.radio3, R.id.radio4, R.id.radio5, R.id.radio6};

    @Test
    public void launcherStartsMainActivityWhoseButtonOpensTheNameStep() {
        // The intent comes from the package manager, so this also checks that the manifest makes
        // MainActivity the launcher entry.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lanviria.appnezg");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        tap(activity, R.id.start);

        assertEquals(HappyMode_2.class.getName(), nextStarted(activity));
    }

    @Test
    public void nameStepNeedsFourCharacters() {
        HappyMode_2 activity = Robolectric.buildActivity(HappyMode_2.class).setup().get();
        type(activity, R.id.username, "abc");
        tap(activity, R.id.nxtVerify);
        assertEquals("Invalid Name", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, visibility(activity, R.id.reseau2));
        assertEquals(View.INVISIBLE, visibility(activity, R.id.reseau1));

        type(activity, R.id.username, "abcd");
        tap(activity, R.id.nxtVerify);
        assertEquals(View.VISIBLE, visibility(activity, R.id.reseau1));
        assertEquals(View.INVISIBLE, visibility(activity, R.id.reseau2));

        // Opened again in the same process, the screen checks the name it shows.
        HappyMode_2 again = Robolectric.buildActivity(HappyMode_2.class).setup().get();
        // A second instance built after the first must still accept a valid name on its own
        // screen.
        type(again, R.id.username, "abcd");
        tap(again, R.id.nxtVerify);
        assertEquals(View.VISIBLE, visibility(again, R.id.reseau1));
    }

    @Test
    public void passwordStepNeedsTwoEqualPasswordsThenOpensLoading() {
        HappyMode_2 activity = Robolectric.buildActivity(HappyMode_2.class).setup().get();
        type(activity, R.id.username, "abcd");
        tap(activity, R.id.nxtVerify);

        enterPasswords(activity, "abcd", "abce");
        assertEquals("Password Incorrect", ShadowToast.getTextOfLatestToast());
        enterPasswords(activity, "abc", "abc");
        assertEquals("Password Incorrect", ShadowToast.getTextOfLatestToast());

        enterPasswords(activity, "abcd", "abcd");
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        // Right after "Success" nothing has started yet, so the start of JavaActivy is posted with
        // a delay that 1000 ms of idling covers.
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle(1000);
        assertEquals(JavaActivy.class.getName(), nextStarted(activity));
    }

    @Test
    public void loadingMovesItsImageRoundThenOpensSearch() {
        JavaActivy activity = Robolectric.buildActivity(JavaActivy.class).setup().get();
        View imgload = activity.findViewById(R.id.imgload);
        View mPub = activity.findViewById(R.id.mPub);

        idle(1000);
        assertTrue(imgload.getTranslationX() > 0);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Back where it set out, with mPub at the last step of its way back.
        idle(11000);
        assertEquals(0, imgload.getTranslationX(), 0);
        assertEquals(0, imgload.getTranslationY(), 0);
        assertEquals(-6, mPub.getTranslationY(), 0);
        assertEquals(SearchActivity.class.getName(), nextStarted(activity));
        // A back press here leaves the activity unfinished.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void searchNeedsFourCharactersThenSpinsIntoTheQuiz() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        type(activity, R.id.src_edt, "abc");
        tap(activity, R.id.src_btn);
        assertEquals("Nothing found", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, visibility(activity, R.id.rotate2));

        type(activity, R.id.src_edt, "abcd");
        tap(activity, R.id.src_btn);
        assertEquals(View.VISIBLE, visibility(activity, R.id.rotate1));
        assertEquals(View.INVISIBLE, visibility(activity, R.id.rotate2));
        assertNotNull(activity.findViewById(R.id.src_spin).getAnimation());
        idle(4000);
        assertEquals(QuestionActivity.class.getName(), nextStarted(activity));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void quizAsksTwoQuestionsThenGoesBackToTheStart() {
        QuestionActivity activity = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        tap(activity, R.id.nextQst);
        // Clicking next with no answer checked gives this toast and does not advance.
        assertEquals("Please Check your Answer", ShadowToast.getTextOfLatestToast());

        // The second question is drawn at random; pin it to know which one to expect.
        activity.secondQuestion = (activity.firstQuestion + 1) % 8;
        ((RadioButton) activity.findViewById(R.id.radio1)).setChecked(true);
        // firstQuestion + 1 taken mod 8 always differs from firstQuestion, for example 7 gives 0,
        // so this click must show the pinned second question.
        tap(activity, R.id.nextQst);
        assertQuestionShown(activity, activity.secondQuestion);
        assertEquals(View.VISIBLE, visibility(activity, R.id.ui2));

        ((RadioButton) activity.findViewById(R.id.radio2)).setChecked(true);
        tap(activity, R.id.nextQst);
        assertEquals(View.VISIBLE, visibility(activity, R.id.ui1));
        assertEquals(View.INVISIBLE, visibility(activity, R.id.ui2));
        // After the last answer ui1 returns; 2500 ms later tpi is animating and MainActivity has
        // been started.
        idle(2500);
        assertNotNull(activity.findViewById(R.id.tpi).getAnimation());
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void everyQuestionShowsItsOwnTextPictureAndAnswers() {
        // A fresh activity for each of the eight indexes, each pinned before the first answer, so
        // every question is shown once as the second one.
        for (int n = 0; n < 8; n++) {
            QuestionActivity activity = Robolectric.buildActivity(QuestionActivity.class).setup().get();
            activity.secondQuestion = n;
            ((RadioButton) activity.findViewById(R.id.radio1)).setChecked(true);
            tap(activity, R.id.nextQst);
            assertQuestionShown(activity, n);
        }
    }

    @Test
    public void storeLinkOpensTheMarketOrElseItsWebPage() {
        // QuestionActivity uses the same app id as HappyMode_2.
        storeLink(HappyMode_2.class, "com.arehappy.storegammes.mods");
        storeLink(JavaActivy.class, "com.happyapps.manadgermodes");
        storeLink(QuestionActivity.class, "com.arehappy.storegammes.mods");
    }

    private void storeLink(Class<? extends Activity> screen, String appId) {
        // With activity checks off, startActivity succeeds even though nothing resolves the market
        // URI, so the first click is recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        View mPub = activity.findViewById(R.id.mPub);
        assertNotNull(mPub.getAnimation());

        mPub.performClick();
        // getNextStartedActivity removes the intent it returns, so the later read sees only the
        // second click.
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=" + appId), market.getData());

        // Only the web page has an activity to take it now.
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + appId));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With checks on, only the web intent has a registered resolver, and the test expects the
        // click to start that intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        mPub.performClick();
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    private void assertQuestionShown(QuestionActivity activity, int n) {
        String pkg = activity.getPackageName();
        // Question n counts from zero but resource names count from one, so n = 2 looks up qst3,
        // asnwer3 and answers3.
        int text = activity.getResources().getIdentifier("qst" + (n + 1), "string", pkg);
        int picture = activity.getResources().getIdentifier("asnwer" + (n + 1), "drawable", pkg);
        String[] answers;
        try {
            // Read with get(null), so each answers field must be public and static on GroupChoses.
            answers = (String[]) GroupChoses.class.getField("answers" + (n + 1)).get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        assertEquals(activity.getString(text), ((TextView) activity.findViewById(R.id.txtQst)).getText().toString());
        // Compares the resource id that the background drawable was created from, not the pixels.
        assertEquals(picture, shadowOf(activity.findViewById(R.id.imgQst).getBackground()).getCreatedFromResId());
        for (int k = 0; k < 6; k++) {
            assertEquals(answers[k], ((TextView) activity.findViewById(RADIOS[k])).getText().toString());
        }
    }

    /**
     * The name step must already have passed, because both passwords are submitted through
     * nxtVerify.
     */
    private static void enterPasswords(Activity activity, String password, String confirmPassword) {
        type(activity, R.id.password, password);
        type(activity, R.id.confirmPassword, confirmPassword);
        tap(activity, R.id.nxtVerify);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * Fails with a null dereference if no activity was started since the last read.
     */
    private static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Moves the paused main looper's clock forward and runs each post that falls due, so durations
     * add up across calls within a test.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, MILLISECONDS);
    }
}
