/*
 * Holds six interactive settings, all as strings, each serialized under its own upper-case field
 * name.
 */
package com.brivitra.interactive.service.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class InteractiveSettingInfo implements Serializable {

    /**
     * 摇签运势的间隔时间
     */
    @JsonProperty("SHAKE_TIME")
    private String SHAKE_TIME;

    /**
     * 参与运势的倒计时
     */
    @JsonProperty("SHAKE_COUNTDOWN")
    private String SHAKE_COUNTDOWN;

    /**
     * 允许每轮展示的宣签数量
     */
    @JsonProperty("SHAKE_SHOW_NUM")
    private String SHAKE_SHOW_NUM;

    /**
     * 摇签主题参数
     */
    @JsonProperty("SHAKE_THEME")
    private String SHAKE_THEME;

    /**
     * 奖项内容
     */
    @JsonProperty("AWARD_CONTENT")
    private String AWARD_CONTENT;

    /**
     * 翻牌设置
     */
    @JsonProperty("AWARD_SETTING")
    private String AWARD_SETTING;

}
