/*
 * Turns a failed Retrofit response into the text the app shows, choosing first by HTTP status and
 * then by the runtime type of the request object that was sent. Some pairs map to fixed sentences,
 * some to the server's JSON "message" field, and a few to the bare status code as text ("400",
 * "402", "404"). The error body is read only on paths that need it, and at most once per call. Any
 * failure while reading or parsing, such as a missing body or a missing key, is rethrown unchanged
 * through sneakyThrow rather than turned into a message.
 */
package app.api;

import api.request.RequestCheckSolbenex;

import app.data.request.ApplyForLoanRequest;
import app.data.request.CreateMonoCustomerRequest;
import app.data.request.CreateOkraBankRequest;
import app.data.request.CreateOkraCustomerRequest;
import app.data.request.CurrentLoanRequest;
import app.data.request.InvoiceRequest;
import app.data.request.MaxLoanRequest;
import app.data.request.OutstandingRequest;
import app.data.request.RequestPayBack;
import app.data.request.RequestSearchSolbenex;
import app.data.request.RequestVouch;
import app.text.TextSearch;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import request.RequestChangePassword;
import request.RequestChangePin;
import request.RequestWorkEmail;
import request.RequestLogin;
import request.RequestPhone;
import request.RequestRegister;
import request.RequestVerifyOtpCode;
import request.RequestVerifyPin;
import request.RequestVerifyWorkEmailCode;

import retrofit2.Response;

public final class ErrorMessageMapper
{

  /**
   * request is used only in instanceof checks, so a null request fails every check and gets the
   * fallback for its status, for most statuses the body's message. On normal exit the result is
   * never null, since every path returns a fixed text or a string read from the JSON.
   */
  public static final <R> String toErrorMessage( Response<?> error, R request)
  {
    try
    {
      // The status comes from the raw OkHttp response, and it alone picks the branch: 404 first,
      // then 422, then 500, then the switch.
      int code = error.raw().code();

      if (code != 404)
      {
        String body = null;

        if (code != 422)
        {
          // 500 returns the generic text for every request type without touching the body.
          if (code == 500)
          {
            return "An error occurred. Please try again.";
          }

          // Every case returns or breaks, and only the InvoiceRequest break in case 400 leaves the
          // switch to reach the invalid-invoice return after it.
          switch (code)
          {
            case 400:
              // Request types are checked in order and the first match wins; for example, a
              // RequestPhone gets the server message while a RequestChangePin gets a fixed
              // sentence.
              if ( request instanceof RequestVerifyOtpCode)
              {
                return "The OTP code is incorrect";
              }

              if ( request instanceof RequestPhone)
              {
                ResponseBody errorBody = error.errorBody();

                if (errorBody != null)
                {
                  // ResponseBody.string() consumes the stream, so each path reads it once and
                  // keeps the text in body.
                  body = errorBody.string();
                }

                // With no error body, body stays null and this throws; the catch rethrows it
                // instead of returning a message.
                Intrinsics.checkNotNull( body );

                // getString throws if the key is absent, so a body like {"error":"x"} fails here,
                // while {"message":"Bad phone"} returns "Bad phone".
                String message = new JSONObject( body ).getString( "message" );

                Intrinsics.checkNotNullExpressionValue( message,
                        "jsonObject.getString(\"message\")" );

                return message;
              }

              // RequestVerifyPin skips the whole block and ends at the plain "400";
              // OutstandingRequest and MaxLoanRequest below take the same way out.
              if ( !(request instanceof RequestVerifyPin) )
              {
                if ( request instanceof RequestCheckSolbenex)
                {
                  return "User does not exists";
                }

                if ( request instanceof CreateOkraBankRequest)
                {
                  return "Your Banking details doesn't match";
                }

                if ( request instanceof CreateMonoCustomerRequest)
                {
                  ResponseBody errorBody = error.errorBody();

                  if (errorBody != null)
                  {
                    body = errorBody.string();
                  }

                  Intrinsics.checkNotNull( body );

                  String message = new JSONObject( body ).getString( "message" );

                  Intrinsics.checkNotNullExpressionValue( message,
                          "jsonObject.getString(\"message\")" );

                  return message;
                }

                if ( request instanceof CreateOkraCustomerRequest)
                {
                  ResponseBody errorBody = error.errorBody();

                  if (errorBody != null)
                  {
                    body = errorBody.string();
                  }

                  Intrinsics.checkNotNull( body );

                  String message = new JSONObject( body ).getString( "message" );

                  Intrinsics.checkNotNullExpressionValue( message,
                          "jsonObject.getString(\"message\")" );

                  return message;
                }

                if ( request instanceof RequestChangePin)
                {
                  return "Current pin is not valid";
                }

                if ( request instanceof RequestChangePassword)
                {
                  return "Current password is not valid";
                }

                // Invoice requests share the invalid-invoice message below the switch
                if ( request instanceof InvoiceRequest)
                {
                  break;
                }

                if ( request instanceof RequestVerifyWorkEmailCode)
                {
                  return "The code does not match";
                }

                if ( !(request instanceof OutstandingRequest) )
                {
                  if ( request instanceof RequestPayBack)
                  {
                    ResponseBody errorBody = error.errorBody();

                    if (errorBody != null)
                    {
                      body = errorBody.string();
                    }

                    Intrinsics.checkNotNull( body );

                    String message = new JSONObject( body ).getString( "message" );

                    Intrinsics.checkNotNullExpressionValue( message,
                            "jsonObject.getString(\"message\")" );

                    return message;
                  }

                  if ( !(request instanceof MaxLoanRequest) )
                  {
                    if ( request instanceof RequestVouch)
                    {
                      ResponseBody errorBody = error.errorBody();

                      if (errorBody != null)
                      {
                        body = errorBody.string();
                      }

                      Intrinsics.checkNotNull( body );

                      String message = new JSONObject( body ).getString( "message" );

                      Intrinsics.checkNotNullExpressionValue( message,
                              "jsonObject.getString(\"message\")" );

                      return message;
                    }

                    // Any request type not matched above, null included, returns the server's
                    // message for a 400.
                    ResponseBody errorBody = error.errorBody();

                    if (errorBody != null)
                    {
                      body = errorBody.string();
                    }

                    Intrinsics.checkNotNull( body );

                    String message = new JSONObject( body ).getString( "message" );

                    Intrinsics.checkNotNullExpressionValue( message,
                            "jsonObject.getString(\"message\")" );

                    return message;
                  }
                }
              }

              // Only RequestVerifyPin, OutstandingRequest and MaxLoanRequest reach this; the
              // status is returned as text, not as a sentence.
              return "400";

            case 401:
            {
              if ( request instanceof RequestLogin)
              {
                ResponseBody errorBody = error.errorBody();

                if (errorBody != null)
                {
                  body = errorBody.string();
                }

                Intrinsics.checkNotNull( body );

                String message = new JSONObject( body ).getString( "message" );

                Intrinsics.checkNotNullExpressionValue( message,
                        "jsonObject.getString(\"message\")" );

                // Lowercasing with Locale.ROOT makes the checks below ignore case and keeps them
                // independent of the device language.
                String lowerCase = message.toLowerCase( Locale.ROOT );

                Intrinsics.checkNotNullExpressionValue( lowerCase,
                        "(this as java.lang.Strin\u2026.toLowerCase(Locale.ROOT)" );

                // "device" is checked before "credentials", so the first check that returns true
                // picks the sentence.
                if ( TextSearch.contains( lowerCase,
                        "device",
                        false,
                        2))
                {
                  lowerCase = "Seems you are using a new device that is not recognized";
                }
                else if ( TextSearch.contains( lowerCase,
                        "credentials",
                        false,
                        2))
                {
                  lowerCase = "Incorrect email or password";
                }

                // When neither check matches, the lowercased message is returned rather than the
                // server's casing; "Account Locked" comes back as "account locked".
                return lowerCase;
              }

              // On 401, RequestVerifyPin gets a fixed sentence; every other request type that is
              // not a login shows the server message.
              if ( request instanceof RequestVerifyPin)
              {
                return "The pin is incorrect.";
              }

              ResponseBody errorBody = error.errorBody();

              if (errorBody != null)
              {
                body = errorBody.string();
              }

              Intrinsics.checkNotNull( body );

              String message = new JSONObject( body ).getString( "message" );

              Intrinsics.checkNotNullExpressionValue( message,
                      "jsonObject.getString(\"message\")" );

              return message;
            }

            case 402:
            {
              // CurrentLoanRequest gets the status code "402" as text; every other request type,
              // ApplyForLoanRequest included, gets the body's message.
              if ( request instanceof CurrentLoanRequest)
              {
                return "402";
              }

              if ( request instanceof ApplyForLoanRequest)
              {
                ResponseBody errorBody = error.errorBody();

                if (errorBody != null)
                {
                  body = errorBody.string();
                }

                Intrinsics.checkNotNull( body );

                String message = new JSONObject( body ).getString( "message" );

                Intrinsics.checkNotNullExpressionValue( message,
                        "jsonObject.getString(\"message\")" );

                return message;
              }

              ResponseBody errorBody = error.errorBody();

              if (errorBody != null)
              {
                body = errorBody.string();
              }

              Intrinsics.checkNotNull( body );

              String message = new JSONObject( body ).getString( "message" );

              Intrinsics.checkNotNullExpressionValue( message,
                      "jsonObject.getString(\"message\")" );

              return message;
            }

            default:
            {
              ResponseBody errorBody = error.errorBody();

              if (errorBody != null)
              {
                body = errorBody.string();
              }

              Intrinsics.checkNotNull( body );

              String message = new JSONObject( body ).getString( "message" );

              Intrinsics.checkNotNullExpressionValue( message,
                      "jsonObject.getString(\"message\")" );

              return message;
            }
          }
        }
        else
        {
          // This is the 422 branch, and RequestPhone gets a fixed sentence here without reading
          // the body.
          if ( request instanceof RequestPhone)
          {
            return "The phone number has been taken.";
          }

          if ( request instanceof RequestRegister)
          {
            ResponseBody errorBody = error.errorBody();

            if (errorBody != null)
            {
              body = errorBody.string();
            }

            Intrinsics.checkNotNull( body );

            // Parsing and then reserializing requires the body to be a JSON object; the search
            // then runs over the whole JSON text, keys included.
            String json = new JSONObject( body ).toString();

            Intrinsics.checkNotNullExpressionValue( json,
                    "jsonObject.toString()" );

            // If TextSearch.contains finds "email" in that text, for example from an errors object
            // keyed by email, the email-taken sentence is returned; any other 422 for a
            // registration is reported as a leaked password.
            return TextSearch.contains( json,
                    "email",
                    false, 2) ? "The email address has been taken." : "The given password has appeared in a data leak. Please choose a different password";
          }

          // InvoiceRequest skips this block and reaches the invalid-invoice return, just as it
          // does in case 400.
          if ( !(request instanceof InvoiceRequest) )
          {
            if ( request instanceof RequestVerifyOtpCode)
            {
              return "The OTP code is incorrect";
            }

            // For work-email requests the text is the first entry of errors.company_email, so
            // {"errors":{"company_email":["Domain not allowed"]}} gives "Domain not allowed"; a
            // missing key or an empty array throws.
            if ( request instanceof RequestWorkEmail)
            {
              ResponseBody errorBody = error.errorBody();

              if (errorBody != null)
              {
                body = errorBody.string();
              }

              Intrinsics.checkNotNull( body );

              return new JSONObject( body )
                      .getJSONObject("errors")
                      .getJSONArray("company_email")
                      .get(0)
                      .toString();
            }

            // Other 422 requests, null included, show the server's top-level message.
            ResponseBody errorBody = error.errorBody();

            if (errorBody != null)
            {
              body = errorBody.string();
            }

            Intrinsics.checkNotNull( body );

            String message = new JSONObject( body ).getString( "message" );

            Intrinsics.checkNotNullExpressionValue( message,
                    "jsonObject.getString(\"message\")" );

            return message;
          }
        }

        // Shared end for InvoiceRequest on 400 and on 422; no other path reaches it.
        return "The invoice no you entered is invalid";
      }

      // 404 is handled without reading the body. Only RequestSearchSolbenex gets "404"; everything
      // else gets the generic text.
      if ( request instanceof RequestSearchSolbenex)
      {
        return "404";
      }

      return "An error occurred. Please try again.";
    }
    catch( Throwable throwable )
    {
      // sneakyThrow always throws, so this statement never completes; it lets the method compile
      // without a return and lets checked exceptions, such as the IOException from string(), reach
      // the caller undeclared.
      throw sneakyThrow( throwable );
    }
  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow( Throwable throwable ) throws T
  {
    // The cast to T is unchecked and erased, so the original throwable is thrown as it is, keeping
    // its type and stack trace.
    throw (T) throwable;
  }
}
