/*
 * Checks that starting the application stores three default books and three default account types.
 * It polls the two DAO singletons until both lists hold at least three rows, with a cap on rounds.
 * It then compares the first three books and the default-prefixed types, as clientUuid plus name,
 * against fixed lists.
 */
package cn.mc.mcxt.account;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.elrolia.basic.dao.AccountDao;
import com.elrolia.basic.dao.TabBankAccoutTypeDao;
import com.elrolia.basic.table.account.TabBankAccoutType;
import com.elrolia.basic.table.account.TabBook;

/** The start of the main program (AcotApp.onCreate) stores the default books and account types. */
@RunWith(RobolectricTestRunner.class)
public class AcotAppDefaultDataTest {

    @Test
    public void theDefaultBooksAndAccountTypesExistAfterStart() throws Exception {
        // The runner must have built AcotApp, because its start is what writes the defaults; under
        // another Application the check below would not test it.
        assertEquals(AcotApp.class, RuntimeEnvironment.getApplication().getClass());
        List<TabBook> books = new ArrayList<>();
        List<TabBankAccoutType> types = new ArrayList<>();
        // Polls at most 200 rounds of a 10 ms sleep plus a main-looper idle, about 2 s in all, and
        // stops once both lists reach three rows. If the rows never arrive, the loop still ends
        // and the assertions below report what was found.
        for (int i = 0; i < 200 && (books.size() < 3 || types.size() < 3); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            books = AccountDao.getInstance().queryBooks();
            types = TabBankAccoutTypeDao.getInstance().queryTabBankAccoutTypes();
        }

        // From assets/AccountNormal.json; queryBooks puts them first.
        List<String> bookNames = new ArrayList<>();
        // Math.min keeps subList from throwing when fewer than three books came back, so a short
        // result fails as a mismatched list instead.
        for (TabBook book : books.subList(0, Math.min(3, books.size()))) {
            bookNames.add(book.clientUuid + " " + book.name);
        }
        assertEquals("[default1 日常账本, default2 旅行账本, default3 家庭账本]", bookNames.toString());
        List<String> typeNames = new ArrayList<>();
        for (TabBankAccoutType type : types) {
            // Only types whose clientUuid starts with "default" count, so other account types in
            // the store leave the comparison unchanged.
            if (type.clientUuid.startsWith("default")) {
                typeNames.add(type.clientUuid + " " + type.name);
            }
        }
        // A null comparator sorts by natural String order, so the query's own order does not
        // matter; "default1 …" sorts before "default2 …" by its digit.
        typeNames.sort(null);
        assertEquals("[default1 现金余额, default2 支付宝, default3 微信钱包]", typeNames.toString());
    }
}
