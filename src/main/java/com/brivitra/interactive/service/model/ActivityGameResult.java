/*
 * Carries one player's nickname, goals, headimgurl and team, with per-team counts and sums. Every
 * field is boxed, so unset ones stay null and are left out of JSON.
 */
package com.brivitra.interactive.service.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;

/**
 * 查询球赛结果
 */
@Data
@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class ActivityGameResult {
    private String nickName;
    private Integer goals;
    private String headimgurl;
    private Long team;
    private Long times;
    private Long percent;
    private Long countTeam1;
    private Long countTeam2;

    private Long sumTeam1;
    private Long sumTeam2;

}
