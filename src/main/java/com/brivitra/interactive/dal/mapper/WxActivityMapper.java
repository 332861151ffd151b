/*
 * MyBatis mapper with three paged hand-painted queries. Each is paired with a count that takes the
 * same filter without the Page, so a caller can return one page and its total. The list and screen
 * queries filter by activityId, while the info query filters by activityUserId.
 */
package com.brivitra.interactive.dal.mapper;

import com.brivitra.commons.request.Page;
import com.brivitra.interactive.service.model.WxHandPaintedInfo;
import com.brivitra.interactive.service.model.WxHandPaintedList;
import com.brivitra.interactive.service.model.WxHandPaintedScreenList;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface WxActivityMapper {

    List<WxHandPaintedList> wxHandPaintedList(@Param("activityId") Long activityId, @Param("page") Page page);

    Integer wxHandPaintedCount(@Param("activityId") Long activityId);

    List<WxHandPaintedInfo> wxHandPaintedInfo(@Param("activityUserId") Long activityUserId, @Param("page") Page page);

    Integer wxHandPaintedInfoCount(@Param("activityUserId") Long activityUserId);

    List<WxHandPaintedScreenList> wxHandPaintedScreenList(@Param("activityId") Long activityId, @Param("page") Page page);

    Integer wxHandPaintedScreenCount(@Param("activityId") Long activityId);
}
