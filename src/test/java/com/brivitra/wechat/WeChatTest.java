package com.brivitra.wechat;

import com.brivitra.IntegrationTest;
import com.brivitra.wechat.dal.mapper.WechatPublicCommonMapper;
import com.brivitra.wechat.service.ConfigCardServer;
import com.brivitra.wechat.service.model.ConfigCard;
import com.brivinia.partner.platform.model.AgentWXPublicUserInfo;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.*;

class WeChatTest extends IntegrationTest {

    @Autowired
    private ConfigCardServer configCardServer;

    @Autowired
    private WechatPublicCommonMapper wechatPublicCommonMapper;

    @Test
    void configCardIsSignedOverTicketNonceTimestampAndUrl() throws Exception {
        ConfigCard card = configCardServer.config("wx-app", "ticket-1", "https://screen.test/phone?a=1");
        assertEquals("wx-app", card.getAppid());
        assertTrue(card.getNoncestr().matches("\\d{29}"));
        assertTrue(Math.abs(Long.parseLong(card.getTimestamp()) - System.currentTimeMillis() / 1000) < 5);
        String signed = "jsapi_ticket=" + card.getJsapi_ticket() + "&noncestr=" + card.getNoncestr()
                + "&timestamp=" + card.getTimestamp() + "&url=" + card.getUrl();
        byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(signed.getBytes(StandardCharsets.UTF_8));
        assertEquals(HexFormat.of().formatHex(sha1), card.getSignature());
    }

    @Test
    void tokenIsIssuedRefreshedAndGivesTheGuestsInfo() throws Exception {
        redisTemplate.opsForHash().put("WXPublicId", "componentAccessToken", "component-token");
        Map token = authorizedServer.getTokenByPublic("wx-app", "alice", "component-app", null);
        assertEquals("o_alice", token.get("openid"));
        Map refreshed = authorizedServer.refreshAccessToken("wx-app", token, "component-app", null, "unused");
        assertNotEquals(token.get("access_token"), refreshed.get("access_token"));
        assertEquals("guest alice", authorizedServer.getUserInfo((String) refreshed.get("access_token"), "o_alice").getNickname());
    }

    @Test
    void refreshReplyWithoutAccessTokenExchangesTheCodeAgain() {
        redisTemplate.opsForHash().put("WXPublicId", "componentAccessToken", "component-token");
        Map<String, Object> stale = new HashMap<>();
        stale.put("refresh_token", "unknown");
        Map token = authorizedServer.refreshAccessToken("wx-app", stale, "component-app", null, "bob");
        assertEquals("o_bob", token.get("openid"));
        assertNotNull(token.get("access_token"));
    }

    @Test
    void imageComesFromTheMediaFolderAndAnUnknownIdGivesNull() throws Exception {
        String mediaId = "photo-" + merchantId;
        Files.createDirectories(Path.of(MEDIA_DIR));
        Files.write(Path.of(MEDIA_DIR, mediaId), new byte[] {1, 2, 3});
        try (InputStream in = (InputStream) authorizedServer.downImageFromWx(mediaId, "token").get("inputStream")) {
            assertArrayEquals(new byte[] {1, 2, 3}, in.readAllBytes());
        }
        assertNull(authorizedServer.downImageFromWx("missing-" + merchantId, "token"));
    }

    @Test
    void followersAreThoseOfTheMerchant() {
        String insert = "INSERT INTO agent_wx_public_user_info (merchant_id, open_id, nickname) VALUES (?, ?, ?)";
        jdbcTemplate.update(insert, merchantId, "o1", "ann");
        jdbcTemplate.update(insert, merchantId + 1, "o2", "ben");
        List<AgentWXPublicUserInfo> followers = wechatPublicCommonMapper.searchUsersByMerchantId(merchantId);
        assertEquals(List.of("ann"), followers.stream().map(AgentWXPublicUserInfo::getNickname).toList());
    }
}
