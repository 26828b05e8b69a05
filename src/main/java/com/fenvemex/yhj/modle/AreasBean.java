/*
 * Describes a region tree three levels deep. Each area holds child areas, and each child holds
 * leaf areas, with every level carrying an id, name, parent_id and is_hot flag. Leaves have no
 * children list, so the tree stops at three levels.
 */
package com.fenvemex.yhj.modle;

import java.util.List;

public class AreasBean {

    public int id;
    public String name;
    public int parent_id;
    public int is_hot;
    public List<ChildrenBeanX> children;

    public static class ChildrenBeanX {

        public int id;
        public String name;
        public int parent_id;
        public int is_hot;
        public List<ChildrenBean> children;

        public static class ChildrenBean {

            public int id;
            public String name;
            public int is_hot;
            public int parent_id;
        }
    }
}
