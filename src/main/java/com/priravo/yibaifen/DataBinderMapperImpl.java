/*
 * Maps layout resource ids and root-view tags to binding classes for the androidx data binding
 * library. A static SparseIntArray turns an R.layout id into a local constant from 1 to 19.
 * getDataBinder switches on that constant and checks the view's tag before building the matching
 * binding. The reverse tables turn a tag string back into a layout id, or a BR id into a variable
 * name. collectDependencies supplies three more mappers from the libraries the app uses.
 */
package com.priravo.yibaifen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priravo.yibaifen.databinding.ShopAddGoodsLayoutBindingImpl;
import com.priravo.yibaifen.databinding.ShopCategoryActivityLayoutBindingImpl;
import com.priravo.yibaifen.databinding.ShopCategoryOneItemBindingImpl;
import com.priravo.yibaifen.databinding.ShopCategoryTwoItemBindingImpl;
import com.priravo.yibaifen.databinding.ShopGoodsMgtActivityLayoutBindingImpl;
import com.priravo.yibaifen.databinding.ShopLabelActivityLayoutBindingImpl;
import com.priravo.yibaifen.databinding.ShopLabelItemBindingImpl;
import com.priravo.yibaifen.databinding.ShopMgtActivityLayoutBindingImpl;
import com.priravo.yibaifen.databinding.ShopMgtDiscountItemBindingImpl;
import com.priravo.yibaifen.databinding.ShopMgtInfoActivityAddLayoutBindingImpl;
import com.priravo.yibaifen.databinding.ShopMgtInfoActivityLayoutBindingImpl;
import com.priravo.yibaifen.databinding.ShopMgtRegistInfoActivityLayoutBindingImpl;
import com.priravo.yibaifen.databinding.ShopMgtShopFunctionsItemBindingImpl;
import com.priravo.yibaifen.databinding.ShopMgtShopGoodsItemBindingImpl;
import com.priravo.yibaifen.databinding.ShopMgtShopIconItemBindingImpl;
import com.priravo.yibaifen.databinding.ShopRegist2ActivityLayoutBindingImpl;
import com.priravo.yibaifen.databinding.ShopRegist2ItemBindingImpl;
import com.priravo.yibaifen.databinding.ShopRegistActivityLayoutBindingImpl;
import com.priravo.yibaifen.databinding.TitleLayout2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not handled here; the greater-than-zero checks in both getDataBinder methods depend
   * on this.
   */
  private static final int LAYOUT_SHOPADDGOODSLAYOUT = 1;

  private static final int LAYOUT_SHOPCATEGORYACTIVITYLAYOUT = 2;

  private static final int LAYOUT_SHOPCATEGORYONEITEM = 3;

  private static final int LAYOUT_SHOPCATEGORYTWOITEM = 4;

  private static final int LAYOUT_SHOPGOODSMGTACTIVITYLAYOUT = 5;

  private static final int LAYOUT_SHOPLABELACTIVITYLAYOUT = 6;

  private static final int LAYOUT_SHOPLABELITEM = 7;

  private static final int LAYOUT_SHOPMGTACTIVITYLAYOUT = 8;

  private static final int LAYOUT_SHOPMGTDISCOUNTITEM = 9;

  private static final int LAYOUT_SHOPMGTINFOACTIVITYADDLAYOUT = 10;

  private static final int LAYOUT_SHOPMGTINFOACTIVITYLAYOUT = 11;

  private static final int LAYOUT_SHOPMGTREGISTINFOACTIVITYLAYOUT = 12;

  private static final int LAYOUT_SHOPMGTSHOPFUNCTIONSITEM = 13;

  private static final int LAYOUT_SHOPMGTSHOPGOODSITEM = 14;

  private static final int LAYOUT_SHOPMGTSHOPICONITEM = 15;

  private static final int LAYOUT_SHOPREGIST2ACTIVITYLAYOUT = 16;

  private static final int LAYOUT_SHOPREGIST2ITEM = 17;

  private static final int LAYOUT_SHOPREGISTACTIVITYLAYOUT = 18;

  private static final int LAYOUT_TITLELAYOUT2 = 19;

  /**
   * Sized for the nineteen layouts put into it below; filled once when the class loads, then only
   * read.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Keys are resource ids and values are the local constants; adding a layout needs a new
    // constant, an entry here, a case in getDataBinder and a tag in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priravo.yibaifen.R.layout.shop_add_goods_layout, LAYOUT_SHOPADDGOODSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priravo.yibaifen.R.layout.shop_category_activity_layout, LAYOUT_SHOPCATEGORYACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priravo.yibaifen.R.layout.shop_category_one_item, LAYOUT_SHOPCATEGORYONEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priravo.yibaifen.R.layout.shop_category_two_item, LAYOUT_SHOPCATEGORYTWOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priravo.yibaifen.R.layout.shop_goods_mgt_activity_layout, LAYOUT_SHOPGOODSMGTACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priravo.yibaifen.R.layout.shop_label_activity_layout, LAYOUT_SHOPLABELACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priravo.yibaifen.R.layout.shop_label_item, LAYOUT_SHOPLABELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priravo.yibaifen.R.layout.shop_mgt_activity_layout, LAYOUT_SHOPMGTACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priravo.yibaifen.R.layout.shop_mgt_discount_item, LAYOUT_SHOPMGTDISCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priravo.yibaifen.R.layout.shop_mgt_info_activity_add_layout, LAYOUT_SHOPMGTINFOACTIVITYADDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priravo.yibaifen.R.layout.shop_mgt_info_activity_layout, LAYOUT_SHOPMGTINFOACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priravo.yibaifen.R.layout.shop_mgt_regist_info_activity_layout, LAYOUT_SHOPMGTREGISTINFOACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priravo.yibaifen.R.layout.shop_mgt_shop_functions_item, LAYOUT_SHOPMGTSHOPFUNCTIONSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priravo.yibaifen.R.layout.shop_mgt_shop_goods_item, LAYOUT_SHOPMGTSHOPGOODSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priravo.yibaifen.R.layout.shop_mgt_shop_icon_item, LAYOUT_SHOPMGTSHOPICONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priravo.yibaifen.R.layout.shop_regist2_activity_layout, LAYOUT_SHOPREGIST2ACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priravo.yibaifen.R.layout.shop_regist2_item, LAYOUT_SHOPREGIST2ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priravo.yibaifen.R.layout.shop_regist_activity_layout, LAYOUT_SHOPREGISTACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priravo.yibaifen.R.layout.title_layout2, LAYOUT_TITLELAYOUT2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an id that was never put in the table gives 0, skips the switch and returns null,
    // so other mappers can be asked instead.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error and throws rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Trace: R.layout.shop_add_goods_layout looks up to 1, and tag
        // "layout/shop_add_goods_layout_0" gives ShopAddGoodsLayoutBindingImpl; any other tag,
        // even one for another known layout, throws IllegalArgumentException.
        case  LAYOUT_SHOPADDGOODSLAYOUT: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // and reaches the throw.
          if ("layout/shop_add_goods_layout_0".equals(tag)) {
            return new ShopAddGoodsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_add_goods_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPCATEGORYACTIVITYLAYOUT: {
          if ("layout/shop_category_activity_layout_0".equals(tag)) {
            return new ShopCategoryActivityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_category_activity_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPCATEGORYONEITEM: {
          if ("layout/shop_category_one_item_0".equals(tag)) {
            return new ShopCategoryOneItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_category_one_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPCATEGORYTWOITEM: {
          if ("layout/shop_category_two_item_0".equals(tag)) {
            return new ShopCategoryTwoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_category_two_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPGOODSMGTACTIVITYLAYOUT: {
          if ("layout/shop_goods_mgt_activity_layout_0".equals(tag)) {
            return new ShopGoodsMgtActivityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_goods_mgt_activity_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPLABELACTIVITYLAYOUT: {
          if ("layout/shop_label_activity_layout_0".equals(tag)) {
            return new ShopLabelActivityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_label_activity_layout is invalid. Received: " + tag);
        }
        // Item layouts follow the same tag check as activity layouts; the switch makes no
        // distinction between them.
        case  LAYOUT_SHOPLABELITEM: {
          if ("layout/shop_label_item_0".equals(tag)) {
            return new ShopLabelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_label_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPMGTACTIVITYLAYOUT: {
          if ("layout/shop_mgt_activity_layout_0".equals(tag)) {
            return new ShopMgtActivityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_mgt_activity_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPMGTDISCOUNTITEM: {
          if ("layout/shop_mgt_discount_item_0".equals(tag)) {
            return new ShopMgtDiscountItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_mgt_discount_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPMGTINFOACTIVITYADDLAYOUT: {
          if ("layout/shop_mgt_info_activity_add_layout_0".equals(tag)) {
            return new ShopMgtInfoActivityAddLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_mgt_info_activity_add_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPMGTINFOACTIVITYLAYOUT: {
          if ("layout/shop_mgt_info_activity_layout_0".equals(tag)) {
            return new ShopMgtInfoActivityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_mgt_info_activity_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPMGTREGISTINFOACTIVITYLAYOUT: {
          if ("layout/shop_mgt_regist_info_activity_layout_0".equals(tag)) {
            return new ShopMgtRegistInfoActivityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_mgt_regist_info_activity_layout is invalid. Received: " + tag);
        }
        // Each case accepts exactly one tag string, which must match its key in
        // InnerLayoutIdLookup character for character, or getLayoutId and this method disagree.
        case  LAYOUT_SHOPMGTSHOPFUNCTIONSITEM: {
          if ("layout/shop_mgt_shop_functions_item_0".equals(tag)) {
            return new ShopMgtShopFunctionsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_mgt_shop_functions_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPMGTSHOPGOODSITEM: {
          if ("layout/shop_mgt_shop_goods_item_0".equals(tag)) {
            return new ShopMgtShopGoodsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_mgt_shop_goods_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPMGTSHOPICONITEM: {
          if ("layout/shop_mgt_shop_icon_item_0".equals(tag)) {
            return new ShopMgtShopIconItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_mgt_shop_icon_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPREGIST2ACTIVITYLAYOUT: {
          if ("layout/shop_regist2_activity_layout_0".equals(tag)) {
            return new ShopRegist2ActivityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_regist2_activity_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPREGIST2ITEM: {
          if ("layout/shop_regist2_item_0".equals(tag)) {
            return new ShopRegist2ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_regist2_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPREGISTACTIVITYLAYOUT: {
          if ("layout/shop_regist_activity_layout_0".equals(tag)) {
            return new ShopRegistActivityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_regist_activity_layout is invalid. Received: " + tag);
        }
        // The last of the nineteen cases; since every local constant has a case, a known id always
        // either returns a binding or throws.
        case  LAYOUT_TITLELAYOUT2: {
          if ("layout/title_layout2_0".equals(tag)) {
            return new TitleLayout2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_layout2 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a null tag still throws for a known layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, a known id whose first view has a tag falls through to the null return
      // below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/title_layout2_0" gives R.layout.title_layout2, while an unrecognized tag
    // finds no entry, and the null check turns that into 0 instead of failing when unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an unknown id, so 0 gives "_all" while 6 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list and new mapper instances are made on every call; the capacity matches the three
    // entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder, this class and its table are set up only when sKeys is first read, in
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Keys mirror the BR constants; a change to BR must be made here as well or names come back
      // wrong or null.
      sKeys.put(0, "_all");
      sKeys.put(1, "uiHandler");
      sKeys.put(2, "viewHolder");
      sKeys.put(3, "statusModel");
      sKeys.put(4, "model");
      sKeys.put(5, "viewmodel");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by root-view tag; like InnerBrLookup, it is set up
   * on first use in getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Each key is the layout name wrapped as "layout/<name>_0", the same string getDataBinder
      // compares against.
      sKeys.put("layout/shop_add_goods_layout_0", com.priravo.yibaifen.R.layout.shop_add_goods_layout);
      sKeys.put("layout/shop_category_activity_layout_0", com.priravo.yibaifen.R.layout.shop_category_activity_layout);
      sKeys.put("layout/shop_category_one_item_0", com.priravo.yibaifen.R.layout.shop_category_one_item);
      sKeys.put("layout/shop_category_two_item_0", com.priravo.yibaifen.R.layout.shop_category_two_item);
      sKeys.put("layout/shop_goods_mgt_activity_layout_0", com.priravo.yibaifen.R.layout.shop_goods_mgt_activity_layout);
      sKeys.put("layout/shop_label_activity_layout_0", com.priravo.yibaifen.R.layout.shop_label_activity_layout);
      sKeys.put("layout/shop_label_item_0", com.priravo.yibaifen.R.layout.shop_label_item);
      sKeys.put("layout/shop_mgt_activity_layout_0", com.priravo.yibaifen.R.layout.shop_mgt_activity_layout);
      sKeys.put("layout/shop_mgt_discount_item_0", com.priravo.yibaifen.R.layout.shop_mgt_discount_item);
      sKeys.put("layout/shop_mgt_info_activity_add_layout_0", com.priravo.yibaifen.R.layout.shop_mgt_info_activity_add_layout);
      sKeys.put("layout/shop_mgt_info_activity_layout_0", com.priravo.yibaifen.R.layout.shop_mgt_info_activity_layout);
      sKeys.put("layout/shop_mgt_regist_info_activity_layout_0", com.priravo.yibaifen.R.layout.shop_mgt_regist_info_activity_layout);
      sKeys.put("layout/shop_mgt_shop_functions_item_0", com.priravo.yibaifen.R.layout.shop_mgt_shop_functions_item);
      sKeys.put("layout/shop_mgt_shop_goods_item_0", com.priravo.yibaifen.R.layout.shop_mgt_shop_goods_item);
      sKeys.put("layout/shop_mgt_shop_icon_item_0", com.priravo.yibaifen.R.layout.shop_mgt_shop_icon_item);
      sKeys.put("layout/shop_regist2_activity_layout_0", com.priravo.yibaifen.R.layout.shop_regist2_activity_layout);
      sKeys.put("layout/shop_regist2_item_0", com.priravo.yibaifen.R.layout.shop_regist2_item);
      sKeys.put("layout/shop_regist_activity_layout_0", com.priravo.yibaifen.R.layout.shop_regist_activity_layout);
      sKeys.put("layout/title_layout2_0", com.priravo.yibaifen.R.layout.title_layout2);
    }
  }
}
