/*
 * Dialog that lets the user pick one of two sort orders, highest score (1) or closest (2), and
 * reports the sort code, its label and the area id through MyInterface before closing. The caller
 * sets the current sort label and area text before showing, because onCreate reads them once to
 * bold the matching option and fill the area text. Back and the sort header only close the dialog,
 * while each option and Complete report first. As an IOptimizationView it also rebuilds an area
 * list, putting an "all areas" entry with id 0 first.
 */
package com.fenvemex.yhj.ui.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.shop.ShopsBusinessCirclesAdapter;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.modle.home.OptimizationModel;
import com.fenvemex.yhj.modle.shop.ShopRegionsAreaModel;
import com.fenvemex.yhj.presenter.home.OptimizationPresenter;
import com.fenvemex.yhj.view.home.IOptimizationView;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:综合排序、全部商圈
 */
public class SortDialog extends Dialog implements View.OnClickListener, IOptimizationView {
    private OptimizationPresenter presenter;
    private MyInterface myInterface;
    TextView titleText;//标题
    private LinearLayout businessDistrictLayout;//商圈
    private TextView areaText;//商圈控件
    private TextView sortText;//综合排序控件
    TextView highestScoreText;//评分最高
    TextView closestText;//距离最近
    TextView completeText;//完成
    /**
     * Stays 0 until an option is tapped or Complete falls back to the passed-in label.
     */
    private int sort;//排序参数:1为评分最高,2为距离最近
    /**
     * Label of the option tapped in this dialog; Complete uses its emptiness to tell that nothing
     * new was picked.
     */
    private String sortValue;
    /**
     * Label of the sort the caller already has, compared against the option texts.
     */
    private String selectSort;
    private int areaId;//区域id，默认为0，0为全部
    private String areaValue;//商圈显示文字
    private List<ShopRegionsAreaModel> areaList = new ArrayList<>();
    private ShopsBusinessCirclesAdapter circlesAdapter;
    private Context context;
    private int cityId;
    private int type;//1为人气趋临,否则为品质优化

    /**
     * Must be called before the dialog is shown, since onCreate reads it only once.
     */
    public void setSelectSort(String selectSort) {
        this.selectSort = selectSort;
    }

    public void setAreaValue(String areaValue) {
        this.areaValue = areaValue;
    }

    public interface MyInterface {
        void onSortSelected(View view, int sort, String sortValue, int areaId);
    }

    public SortDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * type picks the title, and myInterface receives every result with no null check, so it must
     * not be null.
     */
    public SortDialog(@NonNull Context context, int themeResId, int type, MyInterface myInterface) {
        super(context, themeResId);
        this.type = type;
        this.context = context;
        this.myInterface = myInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sort_dialog_layout);
        // Creates the presenter only if one does not exist yet.
        if (null == presenter) {
            presenter = new OptimizationPresenter(this);
        }
        cityId = MyApplication.getCityId();
        ImageView back = findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        titleText = findViewById(R.id.tv_sort_title);
        if (type == 1) {//人气趋临
            titleText.setText(context.getString(R.string.popularity_will_come));
        } else {//品质优化
            titleText.setText(context.getString(R.string.quality_of_the_optimization));
        }
        areaText = findViewById(R.id.tv_business_district);
        areaText.setText(areaValue);
        completeText = findViewById(R.id.tv_complete);
        completeText.setOnClickListener(this);
        highestScoreText = findViewById(R.id.tv_highest_score);
        highestScoreText.setOnClickListener(this);
        closestText = findViewById(R.id.tv_the_closest);
        // Bolds the option whose text equals the passed-in label. If neither matches, for example
        // when the label is null, both options stay normal.
        if (highestScoreText.getText().toString().equals(selectSort)) {
            setTextBold(highestScoreText);
        } else if (closestText.getText().toString().equals(selectSort)) {
            setTextBold(closestText);
        }
        closestText.setOnClickListener(this);
        sortText = findViewById(R.id.tv_comprehensive_sequencing);
        sortText.setOnClickListener(this);
        businessDistrictLayout = findViewById(R.id.ll_all_business_district);
        businessDistrictLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Back and the sort header close the dialog without reporting anything.
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.tv_comprehensive_sequencing:
                dismiss();
                break;
            case R.id.tv_complete:
                // With no new pick, the caller gets back the label it passed in and its sort.
                if (TextUtils.isEmpty(sortValue)) {
                    sortValue = selectSort;
                    // Example: if selectSort equals the closest label, sort becomes 2. Any other
                    // value, null included, gives 1.
                    sort = closestText.getText().toString().equals(selectSort) ? 2 : 1;
                }
                myInterface.onSortSelected(v, sort, sortValue, areaId);
                dismiss();
                break;
            case R.id.tv_highest_score:
                // Tapping an option reports and closes at once, so Complete is not needed after a
                // pick.
                sort = 1;
                sortValue = highestScoreText.getText().toString();
                myInterface.onSortSelected(v, sort, sortValue, areaId);
                dismiss();
                break;
            case R.id.tv_the_closest:
                sort = 2;
                sortValue = closestText.getText().toString();
                myInterface.onSortSelected(v, sort, sortValue, areaId);
                dismiss();
                break;
        }
    }

    //商圈信息回调
    @Override
    public void showAreaData(List<ShopRegionsAreaModel> list) {
        // Clears first so each callback replaces the list rather than adding to it. A null list
        // leaves it empty, without even the "all areas" entry.
        areaList.clear();
        if (list != null) {
            //增加全部商圈
            ShopRegionsAreaModel circlesModel = new ShopRegionsAreaModel();
            // Id 0 matches the default areaId, which means all areas.
            circlesModel.setId(0);
            circlesModel.setName(getContext().getString(R.string.all_business_circles));
            areaList.add(circlesModel);
            areaList.addAll(list);
        }
        circlesAdapter.notifyDataSetChanged();
    }

    private void setTextBold(TextView textView) {
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    private void setTextUnBold(TextView textView) {
        /**
         Typeface.NORMAL：常规字体
         Typeface.BOLD：加粗
         Typeface.ITALIC：斜体
         Typeface.BOLD_ITALIC：加粗斜体
         */
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    public void showData(List<OptimizationModel> list) {

    }

    @Override
    public void showErrorData() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public <T> LifecycleTransformer<T> getLifecycleTransformer() {
        return null;
    }
}
