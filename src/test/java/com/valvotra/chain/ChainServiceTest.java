package com.valvotra.chain;

import com.valvotra.chain.constant.ErrorConstant;
import com.valvotra.chain.result.account.CreateAccountResult;
import com.valvotra.chain.result.account.GetAddressesResult;
import com.valvotra.chain.result.account.LoginResult;
import com.valvotra.chain.result.io.WriteChainResult;
import com.valvotra.chain.service.account.AccountService;
import com.valvotra.chain.service.account.AccountServiceImpl;
import com.valvotra.chain.service.io.TradeService;
import com.valvotra.chain.service.io.TradeServiceImpl;
import com.valvotra.chain.util.ChainConfig;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Paths;

import static org.junit.Assert.*;

/**
 * The jobs that reach the chain service, run against its stand-in in stubs/.
 */
public class ChainServiceTest {

    private static Process chainService;

    @BeforeClass
    public static void startChainService() throws Exception {
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        chainService = new ProcessBuilder(java, "-Dfile.encoding=UTF-8", "stubs/ChainServer.java")
                .redirectErrorStream(true).redirectOutput(new File("target/chain-stand-in.log")).start();
        long deadline = System.currentTimeMillis() + 60000;
        while (true) {
            try (Socket socket = new Socket("localhost", Integer.parseInt(ChainConfig.getPort()))) {
                return;
            } catch (IOException e) {
                if (System.currentTimeMillis() > deadline) {
                    throw new IllegalStateException("the chain stand-in did not start", e);
                }
                Thread.sleep(200);
            }
        }
    }

    @AfterClass
    public static void stopChainService() throws Exception {
        chainService.destroy();
        chainService.waitFor();
    }

    @Test
    public void testAccountPrintsTheRecordsCustomData() throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            Class.forName("testAccount").getMethod("main", String[].class).invoke(null, (Object) new String[0]);
        } finally {
            System.setOut(console);
        }
        assertEquals("合同编号 HT-2026-0815 已存证", printed.toString("UTF-8").trim());
    }

    @Test
    public void newAccountLogsInAndListsItsAddress() {
        AccountService accounts = new AccountServiceImpl();
        String phone = "138" + System.nanoTime();
        CreateAccountResult created = accounts.createAccount(phone, "李雷", null, "secret");
        assertEquals(ErrorConstant.SUCCESS, created.getErrCode());
        LoginResult login = accounts.login(phone, "secret");
        assertEquals(created.getUuid(), login.getUuid());
        GetAddressesResult addresses = accounts.getAddresses(login.getUuid(), login.getToken());
        assertEquals(1, addresses.getAddresses().size());
        assertTrue(addresses.getAddresses().get(0).matches("0x[0-9a-f]{40}"));
    }

    @Test
    public void accountErrorsComeBackAsCodes() {
        AccountService accounts = new AccountServiceImpl();
        String phone = "139" + System.nanoTime();
        accounts.createAccount(phone, "韩梅梅", phone + "@example.com", "secret");
        String uuid = accounts.login(phone + "@example.com", "secret").getUuid();
        assertEquals(ErrorConstant.ACCOUNT_ISEXIST, accounts.createAccount(phone, "韩梅梅", null, "other").getErrCode());
        assertEquals(ErrorConstant.PASSWD_NOT_PASSED, accounts.login(phone, "wrong").getErrCode());
        assertEquals(ErrorConstant.PARAM_TOKEN_INVALID, accounts.getAddresses(uuid, "wrong").getErrCode());
    }

    @Test
    public void dataWrittenToTheChainReadsBack() {
        TradeService trade = new TradeServiceImpl();
        String customData = "{\"order\":42,\"note\":\"已付款\"}";
        WriteChainResult written = trade.writeDataToChain("0x01", "0x02", customData, "1", "ETH");
        assertEquals(ErrorConstant.SUCCESS, written.getErrCode());
        assertEquals(customData, trade.readDataFromChain(written.getTxHash()).getCustomData());
    }

    @Test
    public void unknownHashIsInvalidAndUnreachableServiceGivesNull() throws IOException {
        TradeService trade = new TradeServiceImpl();
        assertEquals(ErrorConstant.PARAM_INVALIDATE, trade.readDataFromChain("00").getErrCode());
        String readFromChainUrl = ChainConfig.getReadFromChainUrl();
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        ChainConfig.setReadFromChainUrl("http://localhost:" + closedPort + "/chain/read");
        try {
            assertNull(trade.readDataFromChain("00"));
        } finally {
            ChainConfig.setReadFromChainUrl(readFromChainUrl);
        }
    }
}
