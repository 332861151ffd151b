/*
 * Checks the message wall: keyword screening, audit, refresh after a message id, search counts,
 * CSV export and keyword removal. It also checks the JS-SDK config card signature. Finally it
 * checks the errors raised for an activity with no modes and for an unknown media id.
 */
package com.brivitra.interactive;

import com.brivitra.IntegrationTest;
import com.brivitra.commons.request.Page;
import com.brivitra.interactive.service.ActivityMsgService;
import com.brivitra.interactive.service.exception.*;
import com.brivitra.interactive.service.model.*;
import com.brivitra.wechat.service.model.ConfigCard;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.*;

class MessageWallTest extends IntegrationTest {

    @Autowired
    private ActivityMsgService activityMsgService;

    @Test
    void messagesAreScreenedAuditedShownCountedAndExported() throws Exception {
        // Mode 2 is attached; checks shows that send fails without it.
        Long activityId = createActivity(-1, 1, 2L);
        Long ann = signIn(activityId, "ann").getId();
        ActivityMsgInfo words = new ActivityMsgInfo();
        words.setActivityId(activityId);
        words.setKeyWords(List.of(new ActivityKeyWordCreate()));
        words.getKeyWords().get(0).setKeyWord("spam");
        // addKeyWord returns the number of words added, 1 here.
        assertEquals(1, activityMsgService.addKeyWord(words));
        ActivityMsgInfo hello = activityMsgService.send(activityId, ann, "hello");
        // A plain message gets status 0, and one that contains the keyword gets status 2.
        assertEquals("0 2", hello.getStatus() + " " + activityMsgService.send(activityId, ann, "buy spam").getStatus());
        // imgSend reads the merchant's authorizer access token from this Redis hash.
        redisTemplate.opsForHash().put("WXPublic:" + merchantId, "authorizerAccessToken", "token");
        // Writes a one-byte file named after the media id, and the saved image must end up with
        // the same bytes.
        Files.write(Path.of("/tmp/wechat-media", "img" + merchantId), new byte[] {7});
        ActivityMsgInfo photo = activityMsgService.imgSend("img" + merchantId, activityId, ann);
        // The message's newsImageUrl is a path relative to java.io.tmpdir.
        assertArrayEquals(new byte[] {7}, Files.readAllBytes(Path.of(System.getProperty("java.io.tmpdir"), photo.getNewsImageUrl())));
        ActivityMsgInfo form = new ActivityMsgInfo();
        // The text message and the photo are both set to status 1.
        form.setIds(new Long[] {hello.getId(), photo.getId()});
        form.setStatus(1L);
        activityMsgService.msgAudit(form);
        // refresh returns mode-2 messages after the given id, and the passed photo is the next one
        // after the first message.
        assertEquals(photo.getId(), activityMsgService.refresh(activityId, 2L, hello.getId()).getActivityMsgs().get(0).getId());
        form.setActivityId(activityId);
        form.setPage(new Page());
        form.setMsgSearchForm(new ActivityMsgInfo());
        // The filter with status 2 lists only the screened message, while the totals cover all
        // three messages: 3 total, 2 passed and 1 refused.
        form.getMsgSearchForm().setStatus(2L);
        ActivityMsgInfo found = activityMsgService.searchMsg(form, null);
        assertEquals(List.of(3L, 2L, 1L), List.of(found.getTotalMsgs(), found.getPassMsgs(), found.getRefuseMsgs()));
        assertEquals("guest ann buy spam", found.getMsgs().get(0).getNickname() + " " + found.getMsgs().get(0).getContent());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // export writes a CSV header and then quoted nickname, content, status and time fields,
        // one message per line.
        activityMsgService.export(out, activityId);
        assertTrue(out.toString().startsWith("nickname,content,status,time\n\"guest ann\",\"hello\",\"1\",\"20"), out.toString());
        Long word = activityMsgService.searchKeyWord(activityId).getKeyWords().get(0).getId();
        // keyWordDetele returns the number of rows removed: 1, then 0 once the word is gone.
        assertEquals(1, activityMsgService.keyWordDetele(word));
        assertEquals(0, activityMsgService.keyWordDetele(word));
    }

    @Test
    void jsSdkCardIsSignedOverTheMerchantsTicketNonceTimestampAndUrl() throws Exception {
        // The app id and jsapi ticket are read from the merchant's Redis hash.
        redisTemplate.opsForHash().put("WXPublic:" + merchantId, "appId", "wx-app");
        redisTemplate.opsForHash().put("WXPublic:" + merchantId, "jsapiTicket", "ticket");
        ConfigCard card = activityMsgService.getJsSdkConfig(1L, 1L, "https://screen.test/phone", merchantId);
        assertEquals("wx-app", card.getAppid());
        // The signed string lists jsapi_ticket, noncestr, timestamp and url in that order as
        // key=value pairs joined by &; noncestr and timestamp are taken from the card itself.
        String signed = "jsapi_ticket=ticket&noncestr=" + card.getNoncestr() + "&timestamp=" + card.getTimestamp() + "&url=https://screen.test/phone";
        // The expected signature is the lower-case hex SHA-1 of that string, computed here with
        // the platform default charset.
        assertEquals(HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(signed.getBytes())), card.getSignature());
    }

    @Test
    void checks() throws Exception {
        Long activityId = createActivity(-1, 1);
        // The activity has no modes, so sending a message fails.
        assertThrows(ActivityInteractiveNotFoundExcept.class, () -> activityMsgService.send(activityId, 1L, "hi"));
        // An unknown media id raises Oauth2Exception.
        assertThrows(Oauth2Exception.class, () -> activityMsgService.imgSend("missing", activityId, 1L));
    }
}
