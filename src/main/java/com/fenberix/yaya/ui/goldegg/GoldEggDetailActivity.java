/*
 * Shows the prizes from an egg purchase. It reads the BuyEggsResp that GoldEggMainActivity passes
 * under "egg_data", copies its prize list into a grid through PrizeGridAdapter, and picks an egg
 * image from the egg type. setupWindow pins the window to the top and stretches it to the display
 * width. CloseDetailListener handles the close icon.
 */
package com.fenberix.yaya.ui.goldegg;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;

import com.fenberix.yaya.R;
import com.fenberix.yaya.network.tlv2.protocol.goldegg.BuyEggsResp;
import com.fenberix.yaya.network.tlv2.protocol.goldegg.PrizeItem;
import com.fenberix.yaya.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class GoldEggDetailActivity extends BaseActivity {

    private ImageView eggImage, closeButton;

    private GridView giftGrid;

    private BuyEggsResp eggResponse;

    /**
     * This is the list that giftAdapter holds. setupViews refills it in place instead of replacing
     * it.
     */
    private List<PrizeItem> prizes = new ArrayList<PrizeItem>();

    private PrizeGridAdapter giftAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.egg_detail_activity);

        // The window attributes are set right after the content view and before any data check.
        setupWindow();

        // If the extra is missing or the cast yields null, the activity closes at once, and the
        // return keeps setupViews from using a null response.
        eggResponse = (BuyEggsResp) getIntent().getSerializableExtra("egg_data");
        if (eggResponse == null) {
            finish();
            return;
        }

        setupViews();
    }

    private void setupViews() {

        prizes.clear();
        // This throws if getList() is null. GoldEggMainActivity only opens this screen when the
        // list is non-empty.
        prizes.addAll(eggResponse.getList());
        giftGrid = (GridView) findViewById(R.id.gridView);
        giftAdapter = new PrizeGridAdapter(this, getActivityContext(), prizes, R.layout.egg_gift_item);
        giftGrid.setAdapter(giftAdapter);

        eggImage = (ImageView) findViewById(R.id.iv_egg);
        // A null type leaves the layout's own image. Types 2, 3 and 4 map to silver, gold and
        // diamond, and any other value, including 1, shows copper.
        if (eggResponse.getEggType() != null) {
            switch (eggResponse.getEggType()) {
                case 2:
                    eggImage.setImageResource(R.drawable.egg_s_silver_ic);
                    break;
                case 3:
                    eggImage.setImageResource(R.drawable.egg_s_gold_ic);
                    break;
                case 4:
                    eggImage.setImageResource(R.drawable.egg_s_diamonds_ic);
                    break;
                default:
                    eggImage.setImageResource(R.drawable.egg_s_copper_ic);
                    break;
            }
        }

        closeButton = (ImageView) findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new CloseDetailListener(this));
    }

    public void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP;
        // Setting the width to the display width makes the window span the whole screen width.
        lp.width = window.getWindowManager().getDefaultDisplay().getWidth();
        window.setAttributes(lp);

    }
}
