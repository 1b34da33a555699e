/*
 * Drives AssetsResitory against the app's DAO singletons to check the balance arithmetic behind
 * the assets screens. Two accounts are created, and a transfer, an edit of that transfer and three
 * refused transfers run between them. After each step, balances are read back through
 * getMyAssetDetails and matched by clientUuid. await and the base test setup come from
 * BookkeepingScreenTest.
 */
package cn.mc.mcxt.account.ui;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.mc.mcxt.account.bean.assets.AccountData;
import cn.mc.mcxt.account.bean.assets.DetailsBean;
import cn.mc.mcxt.account.repository.AssetsResitory;
import com.elrolia.basic.dao.AccountDao;
import com.elrolia.basic.dao.AccountResouceDao;
import com.elrolia.basic.dao.TabBankAccoutTypeDao;
import com.elrolia.basic.table.account.TabAccount;
import com.elrolia.basic.table.account.TabBankAccoutType;

/** The arithmetic the assets screens rest on: opening balances, transfers and their edits, refused transfers. */
@RunWith(RobolectricTestRunner.class)
public class AssetsRulesTest extends BookkeepingScreenTest {
    /**
     * Built on the same DAO singletons the app uses, so its writes land in the store the
     * assertions read.
     */
    private final AssetsResitory assets = new AssetsResitory(AccountDao.getInstance(), TabBankAccoutTypeDao.getInstance(), AccountResouceDao.getInstance());

    @Test
    public void transfersMoveBothBalancesEditsReplaceThemAndBadOnesAreRefused() throws Exception {
        TabBankAccoutType cash = create(1, "500");
        TabBankAccoutType credit = create(3, "1000");
        // A credit card's opening amount is what is owed: it counts against the assets.
        assertEquals("-1000", credit.amount);
        assertBalances(cash, "500", credit, "-1000");

        // Paying 200 of the card from cash.
        assertEquals(0, await(assets.transferOfAssets(null, cash.clientUuid, credit.clientUuid, "200", System.currentTimeMillis(), "")).getCode());
        assertBalances(cash, "300", credit, "-800");

        // The transfer edited to 50 (through its outgoing row) replaces it rather than adding another.
        String outRow = null;
        // Keeps the clientUuid of the last row recorded on cash; after one transfer there is one
        // such row, the outgoing one.
        for (TabAccount row : AccountDao.getInstance().queryAccountByBankClientUuid(cash.clientUuid)) {
            outRow = row.clientUuid;
        }
        assertEquals(0, await(assets.transferOfAssets(outRow, cash.clientUuid, credit.clientUuid, "50", System.currentTimeMillis(), "")).getCode());
        // The edit counts from the opening amounts, not on top of the first transfer: 500 - 50 =
        // 450 and -1000 + 50 = -950, not 300 - 50 = 250.
        assertBalances(cash, "450", credit, "-950");
        // Still one row on cash, so the edit rewrote the transfer in place.
        assertEquals(1, AccountDao.getInstance().queryAccountByBankClientUuid(cash.clientUuid).size());

        // Refused: to the same account, nothing, or a negative amount; the balances stay.
        assertEquals(-1, await(assets.transferOfAssets(null, cash.clientUuid, cash.clientUuid, "10", System.currentTimeMillis(), "")).getCode());
        assertEquals(-1, await(assets.transferOfAssets(null, cash.clientUuid, credit.clientUuid, "0", System.currentTimeMillis(), "")).getCode());
        assertEquals(-1, await(assets.transferOfAssets(null, cash.clientUuid, credit.clientUuid, "-5", System.currentTimeMillis(), "")).getCode());
        // Unchanged at 450 and -950, so the refusals wrote nothing.
        assertBalances(cash, "450", credit, "-950");
    }

    private TabBankAccoutType create(int type, String amount) throws Exception {
        TabBankAccoutType account = new TabBankAccoutType();
        account.type = type;
        // The suffix is microseconds mod 100000 (five digits or fewer), which keeps names of
        // accounts made in one run apart.
        account.name = "规" + type + (System.nanoTime() / 1000 % 100000);
        account.amount = amount;
        account.isCustom = 1;
        // Returns the account as stored by the repository; its clientUuid is what the later
        // lookups and transfers use.
        return await(assets.createAssetAccount(account)).getData();
    }

    private void assertBalances(TabBankAccoutType a, String aBalance, TabBankAccoutType b, String bBalance) throws Exception {
        List<DetailsBean> groups = await(assets.getMyAssetDetails()).getData().getDetailsBeans();
        // compareTo ignores scale, so a stored 300.00 still matches "300", where BigDecimal.equals
        // would not.
        assertEquals(0, new BigDecimal(aBalance).compareTo(balance(groups, a)));
        assertEquals(0, new BigDecimal(bBalance).compareTo(balance(groups, b)));
    }

    /**
     * Searches each group's accounts for the clientUuid; an absent account fails with an
     * AssertionError naming it, not with a null balance.
     */
    private static BigDecimal balance(List<DetailsBean> groups, TabBankAccoutType account) {
        for (DetailsBean group : groups) {
            for (AccountData data : group.getAccountDatas()) {
                if (account.clientUuid.equals(data.getClientUuid())) {
                    return data.getAccountBalance();
                }
            }
        }
        throw new AssertionError("no account " + account.name);
    }
}
