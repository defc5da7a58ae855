/*
 * Creates an AccountServiceImpl and discards it, then calls readDataFromChain on a
 * TradeServiceImpl with a fixed identifier string and prints getCustomData of the result.
 */
import com.valvotra.chain.service.account.AccountServiceImpl;
import com.valvotra.chain.service.io.TradeService;
import com.valvotra.chain.service.io.TradeServiceImpl;

public class testAccount {
	public static void main(String[] args) {

		new AccountServiceImpl();
		
		TradeService ts = new TradeServiceImpl();
		
		System.out.println(ts.readDataFromChain("889e0b575a88ea6267607d95d7d1190576d3721fb88679b86c1b6feadfc572d1").getCustomData());
		
		
	}
	
}
