/*
 * Answers the data-binding framework's lookups: which binding to create for a layout, which layout
 * id a view tag names, and which property name a BR id stands for. The layout table starts empty
 * and nothing here fills it, and getLayoutId has no cases. As a result, both getDataBinder
 * overloads return null and getLayoutId returns 0 for any input. Only convertBrIdToString yields
 * data, from a name table built once on first use.
 */
package com.evvetra.videome;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The capacity of 0 only sizes the initial storage. SparseIntArray.get returns 0 for a missing
   * key, which is why the callers test for a value above 0 rather than for presence.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // When the layout has an entry, the view must carry a tag: a null tag throws, and any other
    // tag still falls through to return null. With no entries the lookup yields 0, so this branch
    // is skipped.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        return null;
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, since reading it would otherwise
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int id = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(id > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        return null;
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before hashCode is called, which would throw NullPointerException.
    if (tag == null) {
      return 0;
    }
    final int code = tag.hashCode();
    // The switch has no cases, so every non-null tag, whatever its hash, also ends at 0.
    switch(code) {
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Reading sKeys loads InnerBrLookup, so the table is built on the first call. An id with no
    // entry, such as 111 or -1, gets null from SparseArray.get. For example, id 72 returns
    // "position".
    return InnerBrLookup.sKeys.get(id);
  }

  /**
   * Keeping the table in a nested class defers the 111 puts until it is first used. Class
   * initialization runs once and is thread-safe under the JVM's rules.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(111);

    static {
      sKeys.put(0, "_all");
      sKeys.put(93, "talkTime");
      sKeys.put(82, "rgColor");
      sKeys.put(83, "richPojo");
      sKeys.put(35, "favoriteVM");
      sKeys.put(38, "featuredV");
      sKeys.put(80, "registerThirdV");
      sKeys.put(99, "type");
      sKeys.put(2, "accountID");
      sKeys.put(74, "price");
      sKeys.put(10, "beLiveHostUploadCoverV");
      sKeys.put(106, "vip");
      sKeys.put(18, "cash");
      sKeys.put(92, "talkTextVisible");
      sKeys.put(110, "withdrawV");
      sKeys.put(24, "cusumeHistoryPojo");
      sKeys.put(8, "avatarUrl");
      sKeys.put(40, "foldExpandView");
      sKeys.put(73, "positon");
      sKeys.put(95, "textErrorImgVisible");
      sKeys.put(71, "popularVM");
      sKeys.put(87, "signature");
      sKeys.put(28, "dataTwo");
      sKeys.put(89, "talkContent");
      sKeys.put(102, "userV");
      sKeys.put(78, "registerFistStepV");
      sKeys.put(64, "nick");
      sKeys.put(53, "isHost");
      sKeys.put(26, "dataOne");
      sKeys.put(29, "disPlayID");
      sKeys.put(14, "callCoins");
      sKeys.put(16, "callTimeLong");
      sKeys.put(109, "withdrawRecordV");
      sKeys.put(1, "a");
      sKeys.put(59, "msgErrorImgVisible");
      sKeys.put(63, "newVM");
      sKeys.put(44, "freeCoins");
      sKeys.put(7, "avatar");
      sKeys.put(46, "homePageV");
      sKeys.put(33, "expandView");
      sKeys.put(94, "talkVoiceVisible");
      sKeys.put(86, "shareV");
      sKeys.put(5, "anchor");
      sKeys.put(98, "totalCoins");
      sKeys.put(31, "entity");
      sKeys.put(96, "textProgrssImgVisible");
      sKeys.put(103, "videoTalkV");
      sKeys.put(51, "instantV");
      sKeys.put(25, "data");
      sKeys.put(85, "settingV");
      sKeys.put(79, "registerSecondV");
      sKeys.put(43, "followV");
      sKeys.put(13, "beforeThreeList");
      sKeys.put(57, "messagesPojo");
      sKeys.put(104, "view");
      sKeys.put(9, "baseHostDicoverV");
      sKeys.put(65, "normalUserPersonalDetailsV");
      sKeys.put(11, "beLiveHostUploadEmailV");
      sKeys.put(47, "host");
      sKeys.put(36, "featuredGirlDetailsV");
      sKeys.put(56, "loginV");
      sKeys.put(90, "talkImgVisible");
      sKeys.put(12, "bean");
      sKeys.put(58, "messagesV");
      sKeys.put(27, "dataThree");
      sKeys.put(20, "coins");
      sKeys.put(61, "myBigFansV");
      sKeys.put(75, "rangking");
      sKeys.put(69, "personalDetailsV");
      sKeys.put(60, "msgProgrssImgVisible");
      sKeys.put(32, "expand");
      sKeys.put(62, "name");
      sKeys.put(49, "hostDiscoverV");
      sKeys.put(105, "viewModel");
      sKeys.put(81, "registerV");
      sKeys.put(66, "otherName");
      sKeys.put(72, "position");
      sKeys.put(45, "giftCoins");
      sKeys.put(48, "hostDiscoverUserPojo");
      sKeys.put(41, "foldView");
      sKeys.put(88, "talkAvatarUrl");
      sKeys.put(70, "personalV");
      sKeys.put(23, "content");
      sKeys.put(30, "duration");
      sKeys.put(77, "rechargeV");
      sKeys.put(34, "extra");
      sKeys.put(37, "featuredGirlPojo");
      sKeys.put(67, "paypalID");
      sKeys.put(17, "calledName");
      sKeys.put(22, "consumeHistoryV");
      sKeys.put(68, "paypalV");
      sKeys.put(50, "hostPersonalV");
      sKeys.put(91, "talkObject");
      sKeys.put(19, "chatCost");
      sKeys.put(76, "rankingPosition");
      sKeys.put(52, "instantVM");
      sKeys.put(100, "unReadTalkCount");
      sKeys.put(3, "afterThreePojo");
      sKeys.put(84, "richVM");
      sKeys.put(21, "confirmWithDrawV");
      sKeys.put(108, "withdrawRecordPojo");
      sKeys.put(39, "firstPrice");
      sKeys.put(55, "loginRegisterV");
      sKeys.put(42, "followPojo");
      sKeys.put(54, "location");
      sKeys.put(97, "time");
      sKeys.put(107, "withdrawApplySuccessV");
      sKeys.put(6, "autoVideoTalkActivity");
      sKeys.put(101, "user");
      sKeys.put(4, "age");
      sKeys.put(15, "callTime");
    }
  }
}
