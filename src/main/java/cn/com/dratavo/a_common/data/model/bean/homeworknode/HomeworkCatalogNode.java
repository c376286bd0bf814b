/*
 * A tree node for the homework catalog, used with the BaseNode adapter tree. Gson fills id and
 * name from catalogId and catalogName, and children holds the sub-catalogs. getChildNode exposes
 * the children only when there are some, so only leaf nodes count as selectable and report no
 * children.
 */
package cn.com.dratavo.a_common.data.model.bean.homeworknode;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:
 * 可展开的树形节点实体类
 * 记录Catalog
 */

public class HomeworkCatalogNode extends BaseExpandNode {
    public String level;//Catalog层级
    public String type;//Catalog类型
    @SerializedName("catalogId")
    public String id;
    public String homeworkId;//对应作业Id
    public String pid;//用于生成树形结构的pid
    @SerializedName("catalogName")
    public String name;
    public String layer;//Catalog层次
    public boolean isSelect;//判断当前的Catalog是否被选中

    public ArrayList<HomeworkCatalogNode> children;

    /**
     * Every node starts collapsed.
     */
    public HomeworkCatalogNode(){
        setExpanded(false);
    }

    /**
     * A node is selectable only when it is a leaf, meaning children is null or empty.
     */
    public boolean selectable(){
        return children == null || children.isEmpty();
    }

    /**
     * Creates the list on first use so callers can add children without a null check; right after
     * this call selectable() is still true until something is added.
     */
    public ArrayList<HomeworkCatalogNode> getChildren() {
        if(children == null){
            children = new ArrayList<>();
        }
        return children;
    }

    @Override
    public List<BaseNode> getChildNode() {
        List<BaseNode> list = new ArrayList<>();//要从该方法返回BaseNode类型的集合
        if(!selectable()){
            list.addAll(children);
        }
        return list;
    }
}
