/*
 * Checks the two-column category screen: top-level types load into the left list and the first
 * type's children into the right list. Tapping the third type swaps the right list for its own
 * children. Tapping a child then starts the goods screen with the whole type and the child's
 * index. The header icons start the collection screen and the search screen, the latter with type
 * 4.
 */
package com.fenvemex.yhj.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvemex.yhj.AppTest;
import com.fenvemex.yhj.R;
import com.fenvemex.yhj.modle.GoodsTypeModel;
import com.fenvemex.yhj.ui.home.activity.GoodsClassActivity;
import com.fenvemex.yhj.ui.home.activity.GoodsClassDetailActivity;
import com.fenvemex.yhj.ui.home.activity.GoodsSearchActivity;
import com.fenvemex.yhj.ui.my.CollectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GoodsClassTest extends AppTest {

    @Test
    public void typesOnTheLeftChildrenOnTheRightAChildOpensItsGoods() {
        GoodsClassActivity a = Robolectric.buildActivity(GoodsClassActivity.class).setup().get();
        RecyclerView types = a.findViewById(R.id.rv_goods_class), children = a.findViewById(R.id.rv_goods_details_class);
        // Both lists fill asynchronously, so the test waits for the left adapter before reading
        // either list.
        waitFor(() -> types.getAdapter().getItemCount() > 0);
        assertTrue(texts(types).startsWith("美食\n服饰\n数码"));
        assertEquals("火锅\n饮品\n咖啡\n", texts(children));

        // Position 2 is the third type. The right list must then switch to its two children.
        types.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_class_name).performClick();
        waitFor(() -> texts(children).equals("手机\n耳机\n"));
        clickItem(children, 1);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsClassDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The intent carries the serialized type object, whose id is 3 for the tapped type,
        // together with child index 1.
        assertEquals(3, ((GoodsTypeModel.TypesBean) detail.getSerializableExtra("typeBean")).getId());
        assertEquals(1, detail.getIntExtra("childPosition", -1));

        a.findViewById(R.id.iv_collect).performClick();
        assertEquals(CollectActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.ll_search).performClick();
        Intent search = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsSearchActivity.class.getName(), search.getComponent().getClassName());
        // The search screen opened from here is told type 4.
        assertEquals(4, search.getIntExtra("type", -1));
    }
}
