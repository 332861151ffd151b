package com.brivitra.wechat;

import com.brivitra.IntegrationTest;
import com.brivitra.wechat.dal.mapper.WechatPublicCommonMapper;
import com.brivitra.wechat.service.ConfigCardServer;
import com.brivitra.wechat.service.model.ConfigCard;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.HexFormat;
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
        ConfigCard card = configCardServer.config("wx-app", "ticket", "https://screen.test/phone?a=1");
        assertTrue(card.getNoncestr().matches("\\d{29}"));
        assertTrue(Math.abs(Long.parseLong(card.getTimestamp()) - System.currentTimeMillis() / 1000) < 5);
        String signed = "jsapi_ticket=ticket&noncestr=" + card.getNoncestr() + "&timestamp=" + card.getTimestamp() + "&url=https://screen.test/phone?a=1";
        assertEquals(HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(signed.getBytes())), card.getSignature());
    }

    @Test
    void tokenIsIssuedRefreshedAndGivesTheGuestsInfo() throws Exception {
        redisTemplate.opsForHash().put("WXPublicId", "componentAccessToken", "component-token");
        Map token = authorizedServer.getTokenByPublic("wx-app", "alice", "component-app", null);
        Map refreshed = authorizedServer.refreshAccessToken("wx-app", token, "component-app", null, "unused");
        assertNotEquals(token.get("access_token"), refreshed.get("access_token"));
        assertEquals("guest alice", authorizedServer.getUserInfo((String) refreshed.get("access_token"), "o_alice").getNickname());
    }

    @Test
    void refreshReplyWithoutAccessTokenExchangesTheCodeAgain() {
        redisTemplate.opsForHash().put("WXPublicId", "componentAccessToken", "component-token");
        Map token = authorizedServer.refreshAccessToken("wx-app", Map.of("refresh_token", "unknown"), "component-app", null, "bob");
        assertEquals("o_bob", token.get("openid"));
        assertNotNull(token.get("access_token"));
    }

    @Test
    void imageComesFromTheMediaFolderAndAnUnknownIdGivesNull() throws Exception {
        Files.write(Path.of(MEDIA_DIR, "photo" + merchantId), new byte[] {1, 2, 3});
        try (InputStream in = (InputStream) authorizedServer.downImageFromWx("photo" + merchantId, "token").get("inputStream")) {
            assertArrayEquals(new byte[] {1, 2, 3}, in.readAllBytes());
        }
        assertNull(authorizedServer.downImageFromWx("missing", "token"));
    }

    @Test
    void followersAreThoseOfTheMerchant() {
        jdbcTemplate.update("INSERT INTO agent_wx_public_user_info (merchant_id, nickname) VALUES (?, 'ann'), (?, 'ben')", merchantId, merchantId + 1);
        assertEquals("ann", wechatPublicCommonMapper.searchUsersByMerchantId(merchantId).get(0).getNickname());
        assertEquals(1, wechatPublicCommonMapper.searchUsersByMerchantId(merchantId).size());
    }
}
