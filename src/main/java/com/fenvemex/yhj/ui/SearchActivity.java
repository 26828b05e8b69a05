/*
 * Lets the user search by keyword, keeping past keywords as tappable tags. initView reads past
 * keywords from MyApplication as a JSON string list and shows them through tagAdapter; each new
 * search adds to that list and writes it back as JSON. Every search path (typed search, tapped
 * tag, pull to refresh, load more) calls SearchPresenter with page, limit, the stored location and
 * city, and the keyword. Results come back through showData, which fills the shared list behind
 * searchAdapter. The isRefresh and isLoad flags set by the pull gestures tell showData which
 * loading indicator to stop.
 */
package com.fenvemex.yhj.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.home.HomeSearchAdapter;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.modle.home.HomeSearchModel;
import com.fenvemex.yhj.presenter.home.SearchPresenter;
import com.fenvemex.yhj.ui.shop.activity.ShopDetailsActivity;
import com.fenvemex.yhj.utils.StatusBarUtil;
import com.fenvemex.yhj.utils.ToastUtil;
import com.fenvemex.yhj.view.ISearchView;
import com.fenvemex.yhj.wedgit.ItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 首页搜索
 */
public class SearchActivity extends BaseActivity<SearchPresenter> implements ISearchView, HomeSearchAdapter.GoodsClickListener {
  @BindView(R.id.iv_back)
  ImageView iv_back;
  @BindView(R.id.fl_history)
  TagFlowLayout flHistory;
  @BindView(R.id.tv_search_word)
  EditText editText;
  @BindView(R.id.tv_home_search)
  TextView searchText;
  @BindView(R.id.rv_home_search)
  RecyclerView recyclerView;
  @BindView(R.id.ll_history)
  LinearLayout historyLayout;
  @BindView(R.id.ll_not_data)
  LinearLayout emptyLayout;
  @BindView(R.id.tv_search_delete)
  ImageView deleteImage;
  @BindView(R.id.iv_history_delete)
  ImageView historyDeleteImage;
  @BindView(R.id.srl_search)
  SmartRefreshLayout refreshLayout;
  /**
   * Page of the current result set, starting at 1. A new search, tag tap or refresh resets it to
   * 1, load more increments it, and showData uses page == 1 to decide between replacing and
   * appending.
   */
  private int page = 1;
  /**
   * Page size sent with every request.
   */
  private int limit = 20;
  /**
   * Set by the pull-to-refresh listener and cleared in showData after finishRefresh; isLoad below
   * works the same way for load more.
   */
  private boolean isRefresh;
  private boolean isLoad;
  private String sort = "asc";
  /**
   * Keywords in the order first searched. The list is handed to tagAdapter and serialized whole as
   * JSON into MyApplication's history string.
   */
  private ArrayList<String> historyList = new ArrayList<>();
  private TagAdapter tagAdapter;
  private HomeSearchAdapter searchAdapter;
  /**
   * Backing list of searchAdapter. showData changes it in place and notifies the adapter, and the
   * click handlers index into it by adapter position.
   */
  private List<HomeSearchModel.ListBean> list = new ArrayList<>();
  /**
   * Created on the first delete-history tap and reused after that.
   */
  private WarnDialog dialog;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_search;
  }

  @Override
  public void initView() {
    StatusBarUtil.setStatusBarMode(this, false, R.color.black);
    historyLayout.setVisibility(View.VISIBLE);
    // An empty or absent string, which clearHistory writes, means no history; otherwise it is
    // parsed as a JSON array of strings.
    String historySearch = MyApplication.getHistorySearch();
    if (!TextUtils.isEmpty(historySearch)) {
      Gson gson = new Gson();
      List<String> jsonList = gson.fromJson(historySearch, new TypeToken<List<String>>() {}.getType());
      historyList.addAll(jsonList);
    }
    tagAdapter = new TagAdapter(historyList) {
      @Override
      public View getView(FlowLayout parent, int position, Object item) {
        TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.search_history_tv, flHistory, false);
        textView.setText(item.toString());
        return textView;
      }
    };
    flHistory.setAdapter(tagAdapter);
    flHistory.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
      @Override
      public void onSelected(Set<Integer> selectPosSet) {
        // Each selected tag fills the search box, puts the cursor at its end, hides the history
        // and starts a page 1 search for that keyword. With several tags selected, one request is
        // sent per tag and the box keeps the last one iterated.
        for (Integer selectPos : selectPosSet) {
          editText.setText(historyList.get(selectPos));
          editText.setSelection(editText.getText().toString().length());
          historyLayout.setVisibility(View.GONE);
          page = 1;
          getPresenter().getData(page, limit, MyApplication.getLongitude(), MyApplication.getLatitude(),
                  MyApplication.getCityId(), historyList.get(selectPos), sort, 5);
        }
      }
    });
    // Content touches are blocked while a refresh runs.
    refreshLayout.setDisableContentWhenRefresh(true);
    refreshLayout.setHeaderHeight(80);
    refreshLayout.setRefreshHeader(new ClassicsHeader(this));
    refreshLayout.setRefreshFooter(new ClassicsFooter(this));
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh reloads page 1 for whatever is currently in the search box, even if that is
        // empty.
        page = 1;
        isRefresh = true;
        String s = editText.getText().toString();
        getPresenter().getData(page, limit, MyApplication.getLongitude(), MyApplication.getLatitude(),
                MyApplication.getCityId(), s, sort, 5);
      }
    });
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is advanced before the request, so the next page for the same keyword is fetched.
        page++;
        isLoad = true;
        String s = editText.getText().toString();
        getPresenter().getData(page, limit, MyApplication.getLongitude(), MyApplication.getLatitude(),
                MyApplication.getCityId(), s, sort, 5);
      }
    });
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.addItemDecoration(new ItemDecoration(this, getResources().getColor(R.color.activity_bg_f8), 1, 5));
    searchAdapter = new HomeSearchAdapter(list);
    searchAdapter.setOnGoodsClickListener(this);
    recyclerView.setAdapter(searchAdapter);
    searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getApplicationContext(), ShopDetailsActivity.class);
        // Passes on the shop id, its business id and the stored location; longitude and latitude
        // are held as strings and must parse as floats here.
        intent.putExtra("shopId", list.get(position).getId());
        intent.putExtra("businessId", list.get(position).getBusiness_shop().getId());
        intent.putExtra("cityId", MyApplication.getCityId());
        intent.putExtra("longitude", Float.parseFloat(MyApplication.getLongitude()));
        intent.putExtra("latitude", Float.parseFloat(MyApplication.getLatitude()));
        startActivity(intent);
      }
    });
    editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // The clear button shows only while the box has text; emptying the box through that button
        // triggers this watcher and hides it again.
        if (editText.getText().toString().length() < 1) {
          deleteImage.setVisibility(View.GONE);
        } else {
          deleteImage.setVisibility(View.VISIBLE);
        }
      }
    });

  }

  @Override
  public SearchPresenter onBindPresenter() {
    return new SearchPresenter(this);
  }

  @Override
  public void showData(HomeSearchModel model) {
    // Stops whichever loading indicator started the request; a plain search sets neither flag.
    if (isRefresh) {
      refreshLayout.finishRefresh();
      isRefresh = false;
    }
    if (isLoad) {
      refreshLayout.finishLoadMore();
      isLoad = false;
    }
    // The empty view appears when a first page comes back empty. An empty later page keeps the
    // current results.
    if ((list.size() <= 0 || page == 1) && (model == null || model.getList() == null || model.getList().size() <= 0)) {
      emptyLayout.setVisibility(View.VISIBLE);
      refreshLayout.setVisibility(View.GONE);
    } else {
      emptyLayout.setVisibility(View.GONE);
      refreshLayout.setVisibility(View.VISIBLE);
      // The null branch builds a new list and passes it to the adapter with setNewData, so the
      // adapter and this field share one list again.
      if (list != null) {
        // A first page replaces the old results and later pages append. With 20 rows shown, a load
        // more returning 20 gives 40 rows, while a new search returning 5 leaves 5.
        if (page == 1) {
          list.clear();
        }
        if (model != null && model.getList() != null) {
          list.addAll(model.getList());
        }
      } else {
        list = new ArrayList<>();
        list.addAll(model.getList());
        searchAdapter.setNewData(list);
      }
      searchAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Shows the confirm dialog for clearing history, centred, full width with 30 px side padding.
   * The window layout is set after show, once the dialog has its window.
   */
  public void showDialog() {
    if (dialog == null) {
      dialog = new WarnDialog(this, R.style.custom_dialog, this);
    }
    dialog.show();
    Window window = dialog.getWindow();
    window.setGravity(Gravity.CENTER);
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    window.getDecorView().setPadding(30, 0, 30, 0);
    window.setAttributes(lp);
  }

  public void hideDialog() {
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
  }

  /**
   * Empties both the stored history string and the in-memory list, then refreshes the tags.
   * initView treats this empty string as no history.
   */
  public void clearHistory() {
    MyApplication.setHistorySearch("");
    historyList.clear();
    tagAdapter.notifyDataChanged();
  }

  @OnClick({R.id.iv_back, R.id.tv_search_delete, R.id.tv_home_search, R.id.iv_history_delete})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_search_delete:
        editText.setText("");
        break;
      case R.id.iv_history_delete:
        showDialog();
        break;
      case R.id.tv_home_search:
        // An empty keyword only shows a toast; no request is sent and the history is left as it
        // is.
        if (TextUtils.isEmpty(editText.getText().toString())) {
          ToastUtil.showShortToast("请输入搜索内容！");
        } else {
          historyLayout.setVisibility(View.GONE);
          String s = editText.getText().toString();
          // A keyword already in the history is not added again, so the list holds no duplicates
          // and each keyword keeps its first position. The whole list is saved after each new
          // keyword.
          if (!historyList.contains(s)) {
            historyList.add(s);
            MyApplication.setHistorySearch(new Gson().toJson(historyList));
          }
          page = 1;
          getPresenter().getData(page, limit, MyApplication.getLongitude(), MyApplication.getLatitude(),
                  MyApplication.getCityId(), s, sort, 5);
        }
        break;
    }
  }

  @Override
  public void onGoodsClick(int position, int childPosition) {
    Intent intent = new Intent(getApplicationContext(), GoodsDetailActivity.class);
    intent.putExtra("goodsId", list.get(position).getBusiness_shop_goods().get(childPosition).getId());
    intent.putExtra("position", childPosition);
    startActivity(intent);
  }
}
