/*
 * Robolectric tests of withdrawing from the profit wallet. withdrawalScreen binds a card, reaches
 * the screen the way a user does and waits for the balance to load; the withdrawal records test
 * uses it too. submit types an amount and taps the button. The tests cover a valid withdrawal and
 * amounts refused locally or by the server. They also cover a second partner with no contract,
 * card or real-name verification, who is shown the sign and verification dialogs.
 */
package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.WalletSession.await;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.earnings.TransationDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.HomeSession;
import testsupport.Journey;
import testsupport.WalletSession;

/** Withdrawing from the profit wallet to the settlement card; the amount rules; the e-sign and real-name gates. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class WithdrawalTest {
    /**
     * Used by the third test to log in and to build the screen's intent.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** With a card bound, the withdrawal screen as reached from the start: Mine tab, profit wallet (分润收益), 提现. */
    static WithdrawalActivity withdrawalScreen() {
        MainActivity main = HomeSession.home();
        // Binding the card first lets the screen show its masked number.
        WalletSession.bindCard("6222021234567890", "13800000001");
        Journey.tap(main, R.id.rLayout_mine);
        Journey.tapText("分润收益");
        TransationDetailsActivity wallet = Journey.next(main);
        Journey.text("分润入账"); // the ledger's rows name their kind
        Journey.tap(wallet, R.id.releasebtn);
        WithdrawalActivity screen = Journey.next(wallet);
        // The available balance arrives asynchronously; an empty text means it has not loaded yet.
        await(() -> screen.ableCashText.getText().length() > 0);
        return screen;
    }

    private static void submit(WithdrawalActivity screen, String amount) {
        Journey.type(screen, R.id.balance_et, amount);
        Journey.tap(screen.submitButton);
    }

    @Test
    public void validAmountLowersTheBalanceAndOpensItsStatus() {
        WithdrawalActivity screen = withdrawalScreen();
        assertEquals("1,280.50元", screen.ableCashText.getText().toString());
        // Only the first four and last four digits are shown.
        assertEquals("6222 ****  ****  7890", screen.bankCardNumber.getText().toString());

        submit(screen, "100");
        WithdrawalStatusActivity detail = Journey.next(screen);
        TextView state = detail.findViewById(R.id.status);
        await(() -> state.getText().length() > 0);
        assertEquals("处理中", state.getText().toString());
        assertEquals("100.00元", ((TextView) detail.findViewById(R.id.amount_withdrawn)).getText().toString());
        assertEquals("2.00元", ((TextView) detail.findViewById(R.id.service_charge)).getText().toString());
        // 1,280.50 less 100 leaves 1,180.50 once the balance reloads, and the input is cleared.
        await(() -> "1,180.50元".equals(screen.ableCashText.getText().toString()));
        assertEquals("", screen.amountInput.getText().toString());
    }

    @Test
    public void amountAboveTheBalanceEmptyOrBelowTheMinimumIsRefused() {
        WithdrawalActivity screen = withdrawalScreen();

        submit(screen, "2000");
        // An amount over the balance and an empty input are refused at once, so the toast is read
        // without waiting.
        assertEquals("可提现余额不足2000元", ShadowToast.getTextOfLatestToast());
        submit(screen, "");
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // Below the minimum: the server refuses it and the screen shows its message.
        submit(screen, "5");
        await(() -> "单笔提现金额最低10.00元，最高50000.00元".equals(ShadowToast.getTextOfLatestToast()));
        // The all-in button copies the whole balance, with its thousands separator, into the
        // input.
        Journey.tap(screen.allInButton);
        assertEquals("1,280.50", screen.amountInput.getText().toString());

        // Draining the main looper leaves no pending start before the checks that none of the
        // attempts got through; the one withdrawal is the seeded one.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        assertEquals(1, Backend.collection("withdrawals").size());
    }

    @Test
    public void unsignedUncertifiedPartnerIsSentToSignAndToVerification() {
        WalletSession.login(app, "13800000002", "Passw0rd2");
        // Built directly with accountType 4 and walletType 1 instead of being reached through the
        // Mine tab.
        WithdrawalActivity screen = Robolectric.buildActivity(WithdrawalActivity.class,
                new Intent(app, WithdrawalActivity.class).putExtra("accountType", 4).putExtra("walletType", 1)).setup().get();
        // Payment channel 6 and no contract yet: the sign dialog opens; confirming hands the H5 host the contract page.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm) != null);
        Dialog sign = ShadowDialog.getLatestDialog();
        Journey.tap(sign.findViewById(R.id.dialog_confirm));
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent h5 = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeH5Activity.class.getName(), h5.getComponent().getClassName());
        // The contract page's URL carries the partner's id.
        assertEquals("about:blank#sign-P10002", h5.getStringExtra("url"));
        assertTrue(!sign.isShowing());

        // No card and no real-name verification: binding a card asks for verification first.
        Journey.tap(screen.findViewById(R.id.bind_card_layout));
        // Waits for a new dialog with a confirm button, not the sign dialog that was already
        // closed.
        await(() -> ShadowDialog.getLatestDialog() != sign && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm) != null);
        Journey.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        // Confirming that dialog starts VerifiedActivity rather than card binding.
        assertEquals(VerifiedActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
