package com.brivitra.interactive.service.model;

import lombok.Data;

/**
 * 活动主题
 */
@Data
public class ActivityThemeInfo {

    private Long id;

    private String themeName;
}
