/*
 * Shows a detail screen with a horizontal strip of image items and a vertical comment list. It
 * fills them with eight and ten fixed strings, so no presenter or network call is involved.
 * Tapping tv_speak opens the comment panel and keyboard. Committing non-empty text, or tapping the
 * outside view, runs dismissComment, which clears the text and hides both the panel and the
 * keyboard. All four clickable views reach one onViewClicked, which switches on the view id.
 */
package com.fenvemex.yhj.ui.find.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.adapter.find.FindCommentAdapter;
import com.fenvemex.yhj.adapter.find.FindImageAdapter;
import com.fenvemex.yhj.presenter.BasePresenter;
import com.fenvemex.yhj.ui.BaseActivity;
import com.fenvemex.yhj.utils.ToastUtil;
import com.fenvemex.yhj.wedgit.ItemDecoration;

import java.util.ArrayList;

public class FindDetailsActivity extends BaseActivity {

    private static final String TAG = FindDetailsActivity.class.getSimpleName();
    @BindView(R.id.rv_dianzan)
    RecyclerView rvDianzan;
    @BindView(R.id.rv_comments)
    RecyclerView rvComments;
    @BindView(R.id.tv_speak)
    TextView tvSpeak;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.tv_comment_commit)
    TextView tvCommentCommit;
    @BindView(R.id.view_outside)
    View viewOutside;//隐藏评论布局的view
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Given the mComments list, which is filled only after the adapter is created.
     */
    FindCommentAdapter commentAdapter;
    FindImageAdapter findImageAdapter;

    /**
     * Items for the image strip. They are added after setAdapter, which is why
     * notifyDataSetChanged follows the adds.
     */
    private ArrayList<String> mPhotos = new ArrayList<>();
    private ArrayList<String> mComments = new ArrayList<>();

    @Override
    public void initView() {
        // 图片数据
        findImageAdapter = new FindImageAdapter(mPhotos);
        // imageItemClickListener is a field initialiser, so it is already assigned when initView
        // registers it. It currently ignores clicks.
        findImageAdapter.setOnItemClickListener(imageItemClickListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDianzan.setLayoutManager(linearLayoutManager);
        ItemDecoration itemDecoration = new ItemDecoration(mContext, mContext.getResources().getColor(R.color.white), 0, 18);
        rvDianzan.addItemDecoration(itemDecoration);
        rvDianzan.setAdapter(findImageAdapter);
        mPhotos.add("1");
        mPhotos.add("1");
        mPhotos.add("1");
        mPhotos.add("1");
        mPhotos.add("1");
        mPhotos.add("1");
        mPhotos.add("1");
        mPhotos.add("1");
        // Needed because the eight items were appended after the adapter was attached to
        // rvDianzan.
        findImageAdapter.notifyDataSetChanged();

        //评论数据
        commentAdapter = new FindCommentAdapter(mComments);
        LinearLayoutManager commentLayoutManager = new LinearLayoutManager(mContext);
        commentLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvComments.setLayoutManager(commentLayoutManager);
        ItemDecoration commentItemDecoration = new ItemDecoration(mContext, mContext.getResources().getColor(R.color.activity_bg_f8), 0, 1);
        rvComments.addItemDecoration(commentItemDecoration);
        rvComments.setAdapter(commentAdapter);
        mComments.add("0");
        mComments.add("0");
        mComments.add("0");
        mComments.add("0");
        mComments.add("0");
        mComments.add("0");
        mComments.add("0");
        mComments.add("0");
        mComments.add("0");
        mComments.add("0");
        // Same reason as for the image list, for the ten comment items added after setAdapter.
        commentAdapter.notifyDataSetChanged();
    }

    private BaseQuickAdapter.OnItemClickListener imageItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        }
    };

    @Override
    public BasePresenter onBindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_details;
    }

    /**
     * 关闭评论
     */
    private void dismissComment() {
        etComment.setText(null);
        View view = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        etComment.clearFocus();
        // GONE also removes the panel's space from the layout, not just its visibility.
        llComment.setVisibility(View.GONE);
    }

    /**
     * Empty text shows a toast and leaves the panel open. Any text closes the panel through
     * dismissComment, which also empties the field.
     */
    private void requestSendComment() {
        if (TextUtils.isEmpty(etComment.getText().toString())) {
            ToastUtil.showShortToast("请输入评论内容");
        } else {
            dismissComment();
        }
    }

    @OnClick({R.id.tv_speak, R.id.tv_comment_commit, R.id.view_outside, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_speak:
                //评论（回复）按钮
                llComment.setVisibility(View.VISIBLE);
                // Focus comes first so that the implicit keyboard request has a focused editor to
                // attach to.
                etComment.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etComment, InputMethodManager.SHOW_IMPLICIT);
                break;
            case R.id.tv_comment_commit:
                //发表评论
                requestSendComment();
                break;
            case R.id.view_outside:
                //隐藏键盘
                dismissComment();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
