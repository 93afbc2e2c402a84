package testsupport;

import static org.robolectric.Shadows.shadowOf;
import static testsupport.Journey.back;
import static testsupport.Journey.next;
import static testsupport.Journey.tap;
import static testsupport.Journey.tapText;
import static testsupport.Journey.type;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.CameraCardActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.io.IOException;

/** The onboarding screens' photo steps, and the standard incoming from the home screen to its bind page, by taps. */
public final class Onboarding {
    private Onboarding() {
    }

    /** A shot on the camera screen the slot opens (no camera here: its preview surface is handed in as the system does). */
    public static void shoot(Activity screen, int slot) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(screen, slot);
        Activity camera = next(screen);
        boolean card = camera instanceof CameraCardActivity;
        SurfaceView surface = camera.findViewById(card ? R.id.surfaceview : R.id.surfaceView);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        tap(camera, card ? R.id.iv_photo_graph : R.id.captureButton);
        back(camera);
        Journey.settle(300);
    }

    /** The camera screen the slot opens hands back a picture printed with these fields (name, value, ...: what the OCR stand-in reads). */
    public static void photo(File dir, Activity screen, int slot, String... printed) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(screen, slot);
        Activity camera = next(screen);
        camera.setResult(111, new Intent().putExtra("filePath", OnboardPhotos.photo(dir, printed))
                .putExtra("type", Integer.parseInt(camera.getIntent().getStringExtra("type"))));
        camera.finish();
        back(camera);
        Journey.settle(300);
    }

    /**
     * From the home screen, 标准进件 for 广州好味餐饮有限公司 (licence, store photos, scope 超市、便利店, legal person
     * 王五's ID card, legal person settlement to a card typed after its photo): the bind page the app opens.
     */
    public static Activity standardIncoming(Activity home, File dir) throws IOException {
        tapText("标准进件");
        Activity mer = next(home);
        photo(dir, mer, R.id.businessLicense, "unitName", "广州好味餐饮有限公司", "legalPerson", "王五",
                "socialCreditCode", "91440101 MA5CXXXX1X", "dateIncorporation", "2019-06-01");
        shoot(mer, R.id.doorPicture);
        shoot(mer, R.id.interiorPhoto);
        type(mer, R.id.phone, "13900006666");
        tap(mer, R.id.businessScopeRel);
        tapText("零售");
        tapText("综合零售");
        tapText("超市、便利店");
        tapText("确定");
        tap(mer, R.id.tv_city);
        tapText("确定");
        type(mer, R.id.edt_detailed_address, "天河路2号");
        tap(mer, R.id.btn_next);

        Activity legal = next(mer);
        photo(dir, legal, R.id.mIvFront, "name", "王五", "num", "110101198001010010");
        tapText("确定");
        photo(dir, legal, R.id.mIvReverse, "issueDate", "2020-05-01", "loseDate", "2999-12-12");
        tapText("确定");
        tap(legal, R.id.tv_to_submit2);

        Activity settle = next(legal);
        shoot(settle, R.id.bankCardImg); // nothing to read on a blank shot: the picture is kept and the number typed
        tapText("确定");
        type(settle, R.id.bank_num, "6217001234567899");
        settle.findViewById(R.id.bank_num).clearFocus(); // the keyboard closes
        type(settle, R.id.edt_phoneNumber, "13900007777");
        tap(settle, R.id.tv_city);
        tapText("确定");
        tap(settle, R.id.btn_next);
        return next(settle);
    }
}
