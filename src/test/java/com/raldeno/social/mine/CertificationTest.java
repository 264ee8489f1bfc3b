/*
 * Tests the house attestation with photos, the enterprise account fee, the business licence form,
 * and the location screen, driving real screens with native graphics against the in-process
 * backend. Fee dialogs are answered by payByWechat. order() then polls the server until an order
 * with the given goods id exists and returns it. Nested screens started for a result run inside
 * MineSupport.runForResult. Server effects are checked either by waiting for a named backend call
 * or by reading MineArea state.
 */
package com.raldeno.social.mine;

import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static com.raldeno.social.mine.MineSupport.runForResult;
import static com.raldeno.social.mine.MineSupport.tapText;
import static com.raldeno.social.mine.MineSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.raldeno.social.R;
import com.raldeno.social.TestSupport;
import com.raldeno.social.ui.act.raldeno.main.doughnut.DoughnutAuthenticationSelectActivity;
import com.raldeno.social.ui.act.raldeno.mine.set.attestation.IdentityCardAttestationActivity;
import com.raldeno.social.ui.act.raldeno.mine.set.enterprisecertification.OpenEnterpriseNumberActivity;
import com.raldeno.social.ui.act.signinmap.LocationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.MineArea;
import server.Order;

/** Attestation with photos, the enterprise account fee, the business licence. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CertificationTest {

    /**
     * Runs before each test, so every test starts from MineSupport's shared state.
     */
    @Before
    public void setUp() {
        MineSupport.setUp();
    }

    /** The fee dialog: WeChat Pay (no WeChat app here, so the order stays unpaid). */
    static void payByWechat() {
        // The wait requires a dialog that has a tv_sure view, so an earlier dialog without one is
        // never tapped by mistake.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        tap(d.findViewById(R.id.tv_more));
        tap(d.findViewById(R.id.rl_selectwx));
        tap(d.findViewById(R.id.tv_sure));
    }

    static Order order(String goods) {
        // The wait guarantees a matching order exists before the second query, so
        // findFirst().get() does not throw when the order is created only after the tap.
        waitUntil(() -> BackendServer.query(s -> s.orders.values().stream().anyMatch(o -> goods.equals(o.goodsId))));
        return BackendServer.query(s -> s.orders.values().stream().filter(o -> goods.equals(o.goodsId)).findFirst().get());
    }

    // a man chooses the house attestation, uploads photos and submits; the fee order stays unpaid
    @Test
    public void attestationUploadsPhotosAndEndsUnpaid() throws Exception {
        String me = MineSupport.login(1);
        Activity select = MineSupport.open(DoughnutAuthenticationSelectActivity.class);
        // ll_auth_house picks the house attestation, and it starts IdentityCardAttestationActivity
        // for a result.
        tap(select.findViewById(R.id.ll_auth_house));
        runForResult(select, a -> {
            assertEquals(IdentityCardAttestationActivity.class, a.getClass());
            // Submitting before any picture is chosen must stop at the 请选择图片 toast, which shows a
            // picture is required.
            tap(a.findViewById(R.id.btnSure));
            assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
            // The catch wraps the checked exception from picture() in an AssertionError, because
            // the Consumer lambda cannot throw a checked exception.
            try {
                MineSupport.picture(a, "id1.jpg");
                MineSupport.picture(a, "id2.jpg");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            RecyclerView grid = a.findViewById(R.id.recyclerview);
            // Tapping the first grid tile opens the picture selector. The empty lambda just
            // accepts what it returns.
            tap(grid.getChildAt(0).findViewById(R.id.iv_core_grid_image));
            runForResult(a, picker -> { });
            tap(a.findViewById(R.id.btnSure));
            // Paying waits until the photo data upload has reached the server, so the fee dialog
            // is answered only after the submission.
            waitUntil(() -> MineSupport.called(MineArea.UPLOADIDENTITYCARDDATA));
            payByWechat();
            Order o = order("audit_1");
            assertFalse(o.paid);
        });
        // These profile values are what submitting the house attestation leaves: audit state 2 and
        // audit way 1.
        assertEquals(2, MineSupport.me().profile.get("assets_audit_state"));
        assertEquals(1, MineSupport.me().profile.get("assets_audit_way"));
        // Two photos are stored on the first attestation, one for each picture file put on the
        // device above.
        assertEquals(2, (int) BackendServer.query(s -> s.state(MineArea.MineState.class).attestations.get(0).photos.size()));
        // The check also passes when audit_paid is missing, since Boolean.TRUE.equals treats null
        // as not paid.
        assertFalse(Boolean.TRUE.equals(MineSupport.me().profile.get("audit_paid")));
    }

    // the enterprise account: the fee order is created unpaid; once paid the screen says so
    @Test
    public void enterpriseFeeOrderThenPaid() {
        MineSupport.login(1);
        // The controller is kept in c so the same screen can be paused and resumed after the order
        // is paid.
        ActivityController<OpenEnterpriseNumberActivity> c = Robolectric.buildActivity(OpenEnterpriseNumberActivity.class).setup();
        OpenEnterpriseNumberActivity a = c.get();
        text(a, "去上传");
        text(a, "去支付");
        // The pay row is tapped only after the company list call, so the tap does not race the
        // screen's first load.
        waitUntil(() -> MineSupport.called(MineArea.GETCOMPANYLIST));
        tap(a.findViewById(R.id.ll_gopay));
        payByWechat();
        Order o = order(MineArea.COMPANY_GOODS);
        // Amounts are doubles, so they are compared with a 0.001 tolerance.
        assertEquals(MineArea.COMPANY_DISCOUNT, o.amount, 0.001);
        assertFalse(o.paid);
        BackendServer.markOrderPaid(o.id);
        // Pausing and resuming brings the screen back to the front after the server marks the
        // order paid, and it must then show 已支付.
        c.pause().resume();
        text(a, "已支付");
    }

    // the business licence: industry, place (location screen), licence picture, agreement
    @Test
    public void businessLicenceSubmitted() throws Exception {
        String me = MineSupport.login(1);
        OpenEnterpriseNumberActivity host = MineSupport.open(OpenEnterpriseNumberActivity.class);
        text(host, "去上传");
        tap(host.findViewById(R.id.ll_goupload));
        Activity a = TestSupport.launch(TestSupport.nextStarted(host));
        // An empty form is refused first on the industry, with the toast 请选择行业分类.
        tap(a.findViewById(R.id.btnSure));
        assertEquals("请选择行业分类", ShadowToast.getTextOfLatestToast());
        tap(a.findViewById(R.id.rl_hyfl));
        // The industry dialog is confirmed with its preselected value, and the record later shows
        // that value as 文体娱乐.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        tap(a.findViewById(R.id.rl_gsjyd));
        runForResult(a, location -> {
            assertEquals(LocationActivity.class, location.getClass());
            RecyclerView places = location.findViewById(R.id.list_location);
            // tv_right is pressed only once the nearby-places list has at least one item, so a
            // place is there to be returned.
            waitUntil(() -> places.getAdapter() != null && places.getAdapter().getItemCount() > 0);
            tap(location.findViewById(R.id.tv_right));
        });
        // The address the location screen returned is read from the form and compared with the
        // stored manageAddress at the end.
        String place = ((TextView) a.findViewById(R.id.tv_gsjyd)).getText().toString();
        MineSupport.picture(a, "licence.jpg");
        // The licence grid's tile is iv_grid_image, not the iv_core_grid_image used by the
        // manuscript grids.
        tap(((RecyclerView) a.findViewById(R.id.recyclerview)).getChildAt(0).findViewById(R.id.iv_grid_image));
        runForResult(a, picker -> { });
        // Submitting waits until the licence picture has gone to the qiniu/upload endpoint.
        waitUntil(() -> MineSupport.called("qiniu/upload"));
        tap(a.findViewById(R.id.iv_xieyi));
        TestSupport.settle(200);
        tap(a.findViewById(R.id.btnSure));
        waitUntil(() -> "保存信息成功".equals(ShadowToast.getTextOfLatestToast()));
        // Companies are keyed by the logged-in account id that login returned.
        MineArea.Company co = BackendServer.query(s -> s.state(MineArea.MineState.class).companies.get(me));
        assertEquals("文体娱乐", co.trade);
        assertEquals(place, co.manageAddress);
        assertTrue(co.photo.startsWith("businesslicense1"));
        assertEquals(1, co.state);
    }

    // with no location fix, dragging the map lists the places around the new centre
    @Test
    public void locationListsPlacesWhereTheMapIsDragged() {
        MineSupport.login(1);
        // Setting this property makes the location lookup fail for this test, so the places can
        // only come from where the map is moved.
        System.setProperty("amap.location.error", "12");
        try {
            LocationActivity a = MineSupport.open(LocationActivity.class);
            TestSupport.settle(200);
            ((MapView) a.findViewById(R.id.map_location)).getMap()
                    .moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(25.84, 114.94), 16));
            // The settle gives the camera move time to produce a place search before the list is
            // checked.
            TestSupport.settle(500);
            assertTrue(((RecyclerView) a.findViewById(R.id.list_location)).getAdapter().getItemCount() > 0);
            tap(a.findViewById(R.id.tv_right));
            // The default of 0 makes a missing latitude extra fail. The tolerance of 1e-9 only
            // absorbs double rounding around 25.84.
            assertEquals(25.84, shadowOf(a).getResultIntent().getDoubleExtra("latitude", 0), 1e-9);
        } finally {
            // Clearing the property in finally keeps the failed location lookup from leaking into
            // later tests, even when an assertion fails.
            System.clearProperty("amap.location.error");
        }
    }
}
