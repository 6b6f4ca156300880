/*
 * Closed set of one-off effects that a screen can react to, each one a nested subclass of the
 * abstract base. Effects without data are singletons reached through their instance field. Alert,
 * Loading, MaxLoan and Toast2 each carry one value and define equals, hashCode and toString over
 * it, so two instances holding the same value are equal and hash alike.
 */
package onboard;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ViewEffect{
	
	public static final class Alert extends ViewEffect{
		public final String message;
		
		public Alert(String message){
			super((DefaultConstructorMarker)null);
			this.message=message;
		}
		
		@Override
		public boolean equals(Object other){
			if(this==other){
				return true;
			}
			if(!(other instanceof Alert)){
				return false;
			}
			Alert o=(Alert)other;
			return Intrinsics.areEqual(message, o.message);
		}
		
		@Override
		public int hashCode(){
			// Assumes a non-null message, because a null one throws NullPointerException here,
			// while equals treats two null messages as equal.
			return message.hashCode();
		}
		
		@Override
		public String toString(){
			StringBuilder builder=new StringBuilder("Alert(message=");
			builder.append(message);
			builder.append(')');
			return builder.toString();
		}
	}
	
	public static final class Back extends ViewEffect{
		/**
		 * Back and the other effects without data keep Object identity equality, and their
		 * constructors are public, so a fresh new Back() is not equal to Back.instance; compare
		 * against and emit the instance field.
		 */
		public static final Back instance=new Back();
		
		public Back(){
			super((DefaultConstructorMarker)null);
		}
	}
	
	public static final class Cancelled extends ViewEffect{
		public static final Cancelled instance=new Cancelled();
		
		public Cancelled(){
			super((DefaultConstructorMarker)null);
		}
	}
	
	public static final class Completed extends ViewEffect{
		public static final Completed instance=new Completed();
		
		public Completed(){
			super((DefaultConstructorMarker)null);
		}
	}
	
	public static final class Dismissed extends ViewEffect{
		public static final Dismissed instance=new Dismissed();
		
		public Dismissed(){
			super((DefaultConstructorMarker)null);
		}
	}
	
	public static final class Empty extends ViewEffect{
		public static final Empty instance=new Empty();
		
		public Empty(){
			super((DefaultConstructorMarker)null);
		}
	}
	
	public static final class Finished extends ViewEffect{
		public static final Finished instance=new Finished();
		
		public Finished(){
			super((DefaultConstructorMarker)null);
		}
	}
	
	public static final class Idle extends ViewEffect{
		public static final Idle instance=new Idle();
		
		public Idle(){
			super((DefaultConstructorMarker)null);
		}
	}
	
	public static final class Loaded extends ViewEffect{
		public static final Loaded instance=new Loaded();
		
		public Loaded(){
			super((DefaultConstructorMarker)null);
		}
	}
	
	public static final class Loading extends ViewEffect{
		public final boolean show;
		
		public Loading(boolean show){
			super((DefaultConstructorMarker)null);
			this.show=show;
		}
		
		@Override
		public boolean equals(Object other){
			if(this==other){
				return true;
			}
			if(!(other instanceof Loading)){
				return false;
			}
			Loading o=(Loading)other;
			return show==o.show;
		}
		
		@Override
		public int hashCode(){
			// Gives 1 for true and 0 for false, so the two possible values hash apart.
			int i=show ? 1 : 0;
			return i!=0 ? 1 : i;
		}
		
		@Override
		public String toString(){
			StringBuilder builder=new StringBuilder("Loading(show=");
			builder.append(show);
			builder.append(')');
			return builder.toString();
		}
	}
	
	public static final class MaxLoan extends ViewEffect{
		public final double maxLoan;
		
		public MaxLoan(double maxLoan){
			super((DefaultConstructorMarker)null);
			this.maxLoan=maxLoan;
		}
		
		@Override
		public boolean equals(Object other){
			if(this==other){
				return true;
			}
			if(!(other instanceof MaxLoan)){
				return false;
			}
			MaxLoan o=(MaxLoan)other;
			// Both sides are boxed, so the comparison follows Double.equals: NaN equals NaN, while
			// 0.0 and -0.0 differ because their bit patterns differ.
			return Intrinsics.areEqual((Object)maxLoan, (Object)o.maxLoan);
		}
		
		@Override
		public int hashCode(){
			// Matches Double.hashCode by folding the 64 bits with an XOR of the high and low
			// halves; for 1.0 the bits 0x3FF0000000000000 give 0x3FF00000 ^ 0 = 1072693248.
			long doubleToLongBits=Double.doubleToLongBits(maxLoan);
			return (int)(doubleToLongBits ^ (doubleToLongBits >>> 32));
		}
		
		@Override
		public String toString(){
			StringBuilder builder=new StringBuilder("MaxLoan(maxLoan=");
			builder.append(maxLoan);
			builder.append(')');
			return builder.toString();
		}
	}
	
	public static final class Navigated extends ViewEffect{
		public static final Navigated instance=new Navigated();
		
		public Navigated(){
			super((DefaultConstructorMarker)null);
		}
	}
	
	public static final class Next extends ViewEffect{
		public static final Next instance=new Next();
		
		public Next(){
			super((DefaultConstructorMarker)null);
		}
	}
	
	public static final class Opened extends ViewEffect{
		public static final Opened instance=new Opened();
		
		public Opened(){
			super((DefaultConstructorMarker)null);
		}
	}
	
	public static final class Paused extends ViewEffect{
		public static final Paused instance=new Paused();
		
		public Paused(){
			super((DefaultConstructorMarker)null);
		}
	}
	
	public static final class Refreshed extends ViewEffect{
		public static final Refreshed instance=new Refreshed();
		
		public Refreshed(){
			super((DefaultConstructorMarker)null);
		}
	}
	
	public static final class Reset extends ViewEffect{
		public static final Reset instance=new Reset();
		
		public Reset(){
			super((DefaultConstructorMarker)null);
		}
	}
	
	public static final class Resumed extends ViewEffect{
		public static final Resumed instance=new Resumed();
		
		public Resumed(){
			super((DefaultConstructorMarker)null);
		}
	}
	
	public static final class Retried extends ViewEffect{
		public static final Retried instance=new Retried();
		
		public Retried(){
			super((DefaultConstructorMarker)null);
		}
	}
	
	public static final class Saved extends ViewEffect{
		public static final Saved instance=new Saved();
		
		public Saved(){
			super((DefaultConstructorMarker)null);
		}
	}
	
	public static final class Started extends ViewEffect{
		public static final Started instance=new Started();
		
		public Started(){
			super((DefaultConstructorMarker)null);
		}
	}
	
	public static final class Stopped extends ViewEffect{
		public static final Stopped instance=new Stopped();
		
		public Stopped(){
			super((DefaultConstructorMarker)null);
		}
	}
	
	public static final class Submitted extends ViewEffect{
		public static final Submitted instance=new Submitted();
		
		public Submitted(){
			super((DefaultConstructorMarker)null);
		}
	}
	
	public static final class Tapped extends ViewEffect{
		public static final Tapped instance=new Tapped();
		
		public Tapped(){
			super((DefaultConstructorMarker)null);
		}
	}
	
	/**
	 * Carries an error text, and its equals and hashCode work like Alert's but over error.
	 */
	public static final class Toast2 extends ViewEffect{
		public final String error;
		
		public Toast2(String error){
			super((DefaultConstructorMarker)null);
			this.error=error;
		}
		
		@Override
		public boolean equals(Object other){
			if(this==other){
				return true;
			}
			if(!(other instanceof Toast2)){
				return false;
			}
			Toast2 o=(Toast2)other;
			return Intrinsics.areEqual(error, o.error);
		}
		
		@Override
		public int hashCode(){
			// A null error throws NullPointerException here, although equals accepts it.
			return error.hashCode();
		}
		
		@Override
		public String toString(){
			// Prints the label Toast rather than the class name Toast2.
			StringBuilder builder=new StringBuilder("Toast(error=");
			builder.append(error);
			builder.append(')');
			return builder.toString();
		}
	}
	
	public static final class Verified extends ViewEffect{
		/**
		 * Like the other singletons, it is built when its class is initialised and has no fields,
		 * so one shared instance serves every emission.
		 */
		public static final Verified instance=new Verified();
		
		public Verified(){
			super((DefaultConstructorMarker)null);
		}
	}
	
	public ViewEffect(){
	}
	
	/**
	 * The marker argument is ignored; every nested subclass passes null here and so ends up in the
	 * no-argument constructor.
	 */
	public ViewEffect(DefaultConstructorMarker constructorMarker){
		this();
	}
}
