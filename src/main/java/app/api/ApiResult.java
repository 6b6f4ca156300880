/*
 * Holds one API reply as Gson fills it from the JSON keys status, message and data, keeping data
 * as an unparsed JsonElement for callers to read further. Equality, hashing and text output cover
 * all three fields, while getters expose only data and message.
 */
package app.api;

import com.google.gson.annotations.SerializedName;

import com.google.gson.JsonElement;

import kotlin.jvm.internal.Intrinsics;

public final class ApiResult
{

  @SerializedName("data")
  private JsonElement data;
  @SerializedName("message")
  private String message;
  @SerializedName("status")
  private String status;

  public final JsonElement getData()
  {
    return data;
  }

  public final String getMessage()
  {
    return message;
  }

  @Override
  public boolean equals( Object other )
  {
    if (this == other)
    {
      return true;
    }

    if ( !(other instanceof ApiResult) )
    {
      return false;
    }

    ApiResult result = (ApiResult) other;

    if ( !Intrinsics.areEqual( status, result.status ) )
    {
      return false;
    }

    if ( !Intrinsics.areEqual( message, result.message ) )
    {
      return false;
    }

    if ( !Intrinsics.areEqual( data, result.data ) )
    {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode()
  {
    // Combines the fields as (status hash × 31 + message hash) × 31 + data hash, where a null
    // message or data adds 0, so equal objects hash alike.
    int i = status.hashCode() * 31;

    int m = (i + java.util.Objects.hashCode(message)) * 31;

    JsonElement data = this.data;

    return m + (data == null ? 0 : data.hashCode());
  }

  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("ApiResult(status=");
    sb.append( status );
    sb.append(", message=");
    sb.append( message );
    sb.append( ", data=" );
    sb.append( data);
    sb.append( ')' );

    return sb.toString();
  }
}
