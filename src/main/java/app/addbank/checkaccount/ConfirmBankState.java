/*
 * Immutable holder for the bank confirmation screen that groups the user details, the bank list
 * and the account-check result, and any of the three may be null. New states come from copy, which
 * merges chosen fields of an old state with new values. Equality, hashing and the text form all
 * work field by field.
 */
package app.addbank.checkaccount;

import app.data.response.BankAccountResponse;
import app.data.response.BankListResponse;
import com.miverix.domain.responseentities.auth.ResponseRegister;

import kotlin.jvm.internal.Intrinsics;

/**
 * State of the bank confirmation screen: the user's details, the bank list and the account check.
 */
public final class ConfirmBankState{
	public final ResponseRegister.UserDetails userDetails;
	public final BankListResponse banks;
	public final BankAccountResponse accountCheck;
	
	public ConfirmBankState(ResponseRegister.UserDetails userDetails, BankListResponse banks, BankAccountResponse accountCheck){
		this.userDetails=userDetails;
		this.banks=banks;
		this.accountCheck=accountCheck;
	}
	
	/**
	 * Builds a new state; each value whose bit is set in {@code mask} is taken from {@code its} instead.
	 */
	public static ConfirmBankState copy(ConfirmBankState its, ResponseRegister.UserDetails userDetails, BankListResponse banks, BankAccountResponse accountCheck, int mask){
		// Example: mask 5 (bits 1 and 4) keeps userDetails and accountCheck from its and takes
		// banks from the argument; mask 0 uses every argument, and mask 7 rebuilds its unchanged.
		if((mask & 1) != 0){
			userDetails=its.userDetails;
		}
		if((mask & 2) != 0){
			banks=its.banks;
		}
		if((mask & 4) != 0){
			accountCheck=its.accountCheck;
		}
		return new ConfirmBankState(userDetails, banks, accountCheck);
	}
	
	public ConfirmBankState(ResponseRegister.UserDetails userDetails, BankListResponse banks, BankAccountResponse accountCheck, int mask){
		this.userDetails=null;
		this.banks=null;
		this.accountCheck=null;
	}
	
	/**
	 * Yields a state whose three fields are all null, reached through the four-argument
	 * constructor.
	 */
	public ConfirmBankState(){
		this(null, null, null, 7);
	}
	
	@Override
	public boolean equals(Object other){
		if(this==other){
			return true;
		}
		if(!(other instanceof ConfirmBankState)){
			return false;
		}
		ConfirmBankState o=(ConfirmBankState)other;
		if(!Intrinsics.areEqual(userDetails, o.userDetails)){
			return false;
		}
		if(!Intrinsics.areEqual(banks, o.banks)){
			return false;
		}
		return Intrinsics.areEqual(accountCheck, o.accountCheck);
	}
	
	@Override
	public int hashCode(){
		ResponseRegister.UserDetails userDetails=this.userDetails;
		// Null fields count as 0, so with field hashes a, b and c the result is (a*31+b)*31+c,
		// built over the same fields that equals compares.
		int hashCode=(((userDetails==null ? 0 : userDetails.hashCode())*31)+(banks==null ? 0 : banks.hashCode()))*31;
		BankAccountResponse checkAccount=accountCheck;
		return hashCode+(checkAccount==null ? 0 : checkAccount.hashCode());
	}
	
	@Override
	public String toString(){
		StringBuilder builder=new StringBuilder("ConfirmBankState(userDetails=");
		builder.append(userDetails);
		// The printed labels are getBanks and checkAccount rather than the field names.
		builder.append(", getBanks=");
		builder.append(banks);
		builder.append(", checkAccount=");
		builder.append(accountCheck);
		builder.append(')');
		return builder.toString();
	}
}
