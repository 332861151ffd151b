package com.brivitra;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Runs against MariaDB, Redis and the WeChat stand-in that stubs/start.sh starts.
 */
@SpringBootTest(properties = {"wx.apiUrl=" + IntegrationTest.WECHAT_API, "wx.componentAppId=component-app", "wx.redirectUrl=https://screen.test/phone"})
public abstract class IntegrationTest {

    public static final String WECHAT_API = "http://127.0.0.1:18080";

    public static final String MEDIA_DIR = "/tmp/wechat-media";

    @Autowired
    protected StringRedisTemplate redisTemplate;

    @Autowired
    protected JdbcTemplate jdbcTemplate;

    /** A merchant of its own for each test, so that runs never meet. */
    protected final long merchantId = System.nanoTime();
}
