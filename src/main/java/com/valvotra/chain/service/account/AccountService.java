/*
 * Account operations: login with an account and password, account creation from phone, name, email
 * and password, and address lookup by uuid and token.
 */
package com.valvotra.chain.service.account;

import com.valvotra.chain.result.account.CreateAccountResult;
import com.valvotra.chain.result.account.GetAddressesResult;
import com.valvotra.chain.result.account.LoginResult;

public interface AccountService {

    public LoginResult login(String account, String password);
    public CreateAccountResult createAccount(String phone, String name,
                                      String email, String password);

    public GetAddressesResult getAddresses(String uuid,String token);


}
