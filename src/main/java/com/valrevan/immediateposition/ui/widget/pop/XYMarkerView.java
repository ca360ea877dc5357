/*
 * Chart marker that, when a point is highlighted, fills a small card with that point's time and
 * either its oil reading or up to four temperature readings, and places the card centred above the
 * point. The mode string given at construction decides which array is read from the
 * ProfessionalAllStatics singleton and which branch of refreshContent runs. Arrays.asList wraps
 * rather than copies the array, so later changes to its elements are seen, but a new array
 * assigned to the singleton afterwards is not. setMaxTempCount must be called before a temperature
 * point is highlighted.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.data.entity.car.CarTemperature;
import com.valrevan.immediateposition.data.entity.professionalostattistics.ProfessionalAllStatics;
import com.valrevan.immediateposition.data.entity.professionalostattistics.ProfessionalStatics;

import java.util.Arrays;
import java.util.List;

/**
 * 自定义的MarkView，用来展示Marker的内容。用户可以通过继承IMarker自行定义。
 */
public class XYMarkerView extends MarkerView {

    private TextView timeTv, oilTv;
    private TextView tempZero, tempOne, tempTwo, tempThree;
    private Context context;
    /**
     * Null when not in oil mode, or when the singleton's array is null or empty.
     */
    private List<ProfessionalStatics> listOil;
    public List<CarTemperature> temperature;
    private String professional;
    private LinearLayout llOil;
    private LinearLayout llTempZero, llTempOne, llTempTwo, llTempThree;
    /**
     * The number of temperature rows to show, 1 to 4. It is 0 until set, and 0 or any value above
     * 4 shows no temperature rows, only the time.
     */
    private int maxTempCount;

    public XYMarkerView (Context context, String professional) {
        super(context, R.layout.item_professional_statistics_new);
        this.context = context;
        this.professional = professional;
        // professional must be non-null. Any value other than "oil" or "temperature" leaves both
        // lists null, and refreshContent then changes no text.
        if (professional.equals("oil")) {
            if (ProfessionalAllStatics.instance().listOil != null && ProfessionalAllStatics.instance().listOil.length > 0) {
                listOil = Arrays.asList(ProfessionalAllStatics.instance().listOil);
            }
        } else if (professional.equals("temperature")) {
            if (ProfessionalAllStatics.instance().temperature != null && ProfessionalAllStatics.instance().temperature.length > 0) {
                temperature = Arrays.asList(ProfessionalAllStatics.instance().temperature);
            }
        }

        oilTv = findViewById(R.id.oilTv);
        timeTv = findViewById(R.id.timeTv);
        tempZero = findViewById(R.id.temp_zero);
        tempOne = findViewById(R.id.temp_one);
        tempTwo = findViewById(R.id.temp_two);
        tempThree = findViewById(R.id.temp_three);
        llOil = findViewById(R.id.ll_oil);
        llTempZero = findViewById(R.id.ll_temp_zero);
        llTempOne = findViewById(R.id.ll_temp_one);
        llTempTwo = findViewById(R.id.ll_temp_two);
        llTempThree = findViewById(R.id.ll_temp_three);
    }

    // 在此处给MarkView控件赋值
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (professional.equals("oil")) {
            // The entry's x is truncated to an int and used as the list index, so x must match a
            // position in listOil: x = 3.0 reads the fourth element.
            oilTv.setText(context.getString(R.string.oil_show) + listOil.get((int) e.getX()).oil);
            timeTv.setText(listOil.get((int) e.getX()).pointDt);
        } else if (professional.equals("temperature")) {
            // The oil row belongs to oil mode, so it is hidden here.
            llOil.setVisibility(GONE);
            // Each case shows rows 0 through maxTempCount - 1 and fills them from temperature0
            // onwards. For example, 2 shows and fills temperature0 and temperature1, each followed
            // by the ℃ sign.
            switch (maxTempCount) {
                case 1:
                    llTempZero.setVisibility(VISIBLE);
                    tempZero.setText(context.getString(R.string.temperature_show_zero) + temperature.get((int) e.getX()).temperature0 + "℃");
                    break;
                case 2:
                    llTempZero.setVisibility(VISIBLE);
                    llTempOne.setVisibility(VISIBLE);
                    tempZero.setText(context.getString(R.string.temperature_show_zero) + temperature.get((int) e.getX()).temperature0 + "℃");
                    tempOne.setText(context.getString(R.string.temperature_show_one) + temperature.get((int) e.getX()).temperature1 + "℃");
                    break;
                case 3:
                    llTempZero.setVisibility(VISIBLE);
                    llTempOne.setVisibility(VISIBLE);
                    llTempTwo.setVisibility(VISIBLE);
                    tempZero.setText(context.getString(R.string.temperature_show_zero) + temperature.get((int) e.getX()).temperature0 + "℃");
                    tempOne.setText(context.getString(R.string.temperature_show_one) + temperature.get((int) e.getX()).temperature1 + "℃");
                    tempTwo.setText(context.getString(R.string.temperature_show_two) + temperature.get((int) e.getX()).temperature2 + "℃");
                    break;
                case 4:
                    llTempZero.setVisibility(VISIBLE);
                    llTempOne.setVisibility(VISIBLE);
                    llTempTwo.setVisibility(VISIBLE);
                    llTempThree.setVisibility(VISIBLE);
                    tempZero.setText(context.getString(R.string.temperature_show_zero) + temperature.get((int) e.getX()).temperature0 + "℃");
                    tempOne.setText(context.getString(R.string.temperature_show_one) + temperature.get((int) e.getX()).temperature1 + "℃");
                    tempTwo.setText(context.getString(R.string.temperature_show_two) + temperature.get((int) e.getX()).temperature2 + "℃");
                    tempThree.setText(context.getString(R.string.temperature_show_three) + temperature.get((int) e.getX()).temperature3 + "℃");
                    break;
            }
            timeTv.setText(temperature.get((int) e.getX()).pointDt);
        }
        // Called after the texts are set because the base implementation measures and lays the
        // marker out, so the card is sized for the new content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centres the card horizontally on the point and puts its bottom edge on it: a card 200
        // wide and 80 high gets the offset (-100, -80).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    public void setMaxTempCount(int maxTempCount) {
        this.maxTempCount = maxTempCount;
    }
}
