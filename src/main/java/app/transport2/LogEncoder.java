/*
 * Acts as one of three objects, chosen by kind. For kind 0 it is lock-guarded work whose execute
 * reschedules an upload context at the next attempt number. For kinds 1 and 2 it wraps a vision or
 * model event builder and turns it into a byte payload. The event constructors create LogOptions
 * for their kind and ensure the matching registrar has run, and encodeToBytes later edits those
 * options and the builder before serializing. source, config and attempt change meaning with kind,
 * so their casts must match the constructor that was used.
 */
package app.transport2;

import common.ModelEventBuilder;

import contexts.UploadContext;

import encoding.FieldEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Objects;

import json.JsonEncoderBuilder;
import json.JsonEventWriter;

import app.model.CollectionHelpers;
import app.model.ModelBundle;
import model.ModelClientInfo;
import model.ModelDetails;
import model.ModelEncoderConfig;
import model.ModelErrorInfo;
import model.ModelInfo;
import model.ModelProtoBuilder;
import model.ModelProtoWriter;
import model.ModelRegistrar;
import app.model.TransportComponents;

import shared.LogOptions;

import sync.SynchronizationLock;

import vision.VisionChecks;
import vision.VisionClientInfo;
import vision.VisionDetails;
import vision.VisionEncoderConfig;
import vision.VisionErrorInfo;
import vision.VisionEventBuilder;
import vision.VisionEventPayload;
import vision.VisionImageInfo;
import vision.VisionModelInfo;
import vision.VisionProtoBuilder;
import vision.VisionProtoWriter;
import vision.VisionRegistrar;

public final class LogEncoder implements SynchronizationLock.CriticalWork{
    /**
     * Holds the BatchUploader for kind 0, a VisionEventBuilder for kind 1 and a ModelEventBuilder
     * for kind 2.
     */
    public final Object source;
    public final int kind;
    /**
     * Holds the UploadContext to retry for kind 0; otherwise it holds the LogOptions created in
     * the constructor and edited by encodeToBytes.
     */
    public Object config;
    /**
     * Holds the failed upload's attempt number for kind 0; the event constructors store their int
     * argument here.
     */
    public final int attempt;


    /**
     * Returns the builder's client-info app name when it is set and non-empty, else "NA". Kind 1
     * reads the vision builder, and every other kind reads the model builder.
     */
    public String sourceName(){
        String str = "NA";
        switch (this.kind){
            case 1:{
                VisionEventBuilder cc = (VisionEventBuilder) this.source;
                VisionClientInfo cs = (VisionClientInfo) cc.clientInfo;
                VisionDetails t1 = (VisionDetails) cc.details;
                VisionModelInfo t2 = (VisionModelInfo) cc.modelInfo;
                VisionImageInfo t3 = (VisionImageInfo) cc.imageInfo;

                VisionErrorInfo t6 = (VisionErrorInfo) cc.errorInfo;


                if (cs != null) {
                    String str2 = cs.appName;
                    int mode = VisionChecks.mode;
                    // Null and empty names both fall back to "NA".
                    if (!(str2 == null || str2.isEmpty())) {
                        return (String) Objects.requireNonNull(cs.appName, "null reference");
                    }
                }
                return str;
            }
            default:{
                ModelEventBuilder cc = (ModelEventBuilder) this.source;
                ModelClientInfo cs = (ModelClientInfo) cc.clientInfo;
                ModelDetails t1 = (ModelDetails) cc.details;
                ModelInfo t2 = (ModelInfo) cc.modelInfo;
                ModelBundle t3 = (ModelBundle) cc.bundle;
                ModelErrorInfo t6 = (ModelErrorInfo) cc.errorInfo;


                // The same rule applies through CollectionHelpers.isEmptyOrNull.
                if (cs != null && !CollectionHelpers.isEmptyOrNull(cs.appName)) {
                    return (String) Objects.requireNonNull(cs.appName, "null reference");
                }
                return str;
            }
        }
    }

    // format 0 produces JSON, any other value produces the binary form
    public byte[] encodeToBytes(int format, boolean flag){
        // Both branches set the options' jsonFormat from format and clear isThickClient before
        // building new client info from them, so the builder carries the chosen format. For
        // example, format 0 sets jsonFormat true and returns UTF-8 JSON, and format 1 sets it
        // false and returns proto bytes.
        switch (this.kind){
            case 1:{
                ((LogOptions) this.config).jsonFormat = (format == 0);
                LogOptions options = (LogOptions) this.config;
                options.isThickClient = Boolean.FALSE;
                ((VisionEventBuilder) this.source).clientInfo = new VisionClientInfo(options);
                try {
                    // Registration is ensured again here, not only in the constructor.
                    VisionRegistrar.ensureRegistered();
                    VisionEventPayload t1 = new VisionEventPayload((VisionEventBuilder) this.source);
                    if (format != 0) {
                        VisionProtoBuilder builderProto = new VisionProtoBuilder();
                        ((VisionEncoderConfig) VisionEncoderConfig.INSTANCE).configure(builderProto);
                        // The builder's encoder maps are copied into new HashMaps before the
                        // writer receives them.
                        HashMap rawObjects = new HashMap<>(builderProto.objectEncoders);
                        HashMap rawObjects1 = new HashMap<>(builderProto.valueEncoders);
                        FieldEncoder<Object> dataEncoder = builderProto.fallbackEncoder;
                        ByteArrayOutputStream bs = new ByteArrayOutputStream();
                        try{
                            new VisionProtoWriter(bs, rawObjects, rawObjects1, dataEncoder).write(t1);
                        }catch (IOException e2){

                        }
                        return bs.toByteArray();
                    }
                    JsonEncoderBuilder jsonBuilder = new JsonEncoderBuilder();
                    ((VisionEncoderConfig) VisionEncoderConfig.INSTANCE).configure(jsonBuilder);
                    // Null fields are left out of the JSON output.
                    jsonBuilder.ignoreNullValues = true;

                    StringWriter sw = new StringWriter();
                    try{
                        JsonEventWriter jsonWriter = new JsonEventWriter(sw, jsonBuilder.objectEncoders, jsonBuilder.valueEncoders, jsonBuilder.fallbackEncoder, jsonBuilder.ignoreNullValues);
                        jsonWriter.add(t1, false);
                        // finish and flush both run before the StringWriter content is read.
                        jsonWriter.finish();
                        jsonWriter.writer.flush();
                    }catch (IOException e3){

                    }
                    return sw.toString().getBytes("utf-8");
                }catch (UnsupportedEncodingException e4){
                    // Every Java platform must support UTF-8, so this checked exception is
                    // rethrown as an unchecked one.
                    throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e4);
                }
            }
            default:
                ((LogOptions) this.config).jsonFormat = (format == 0);
                LogOptions options = (LogOptions) this.config;
                options.isThickClient = Boolean.FALSE;
                ((ModelEventBuilder) this.source).clientInfo = new ModelClientInfo(options);
                try {
                    ModelRegistrar.ensureRegistered();
                    TransportComponents t1 = new TransportComponents((ModelEventBuilder) this.source);
                    if (format != 0) {
                        ModelProtoBuilder builderProto = new ModelProtoBuilder();
                        ((ModelEncoderConfig) ModelEncoderConfig.INSTANCE).configure(builderProto);
                        HashMap rawObjects = new HashMap<>(builderProto.objectEncoders);
                        HashMap rawObjects1 = new HashMap<>(builderProto.valueEncoders);
                        FieldEncoder<Object> dataEncoder = builderProto.fallbackEncoder;
                        ByteArrayOutputStream bs = new ByteArrayOutputStream();
                        try{
                            new ModelProtoWriter(bs, rawObjects, rawObjects1, dataEncoder).write(t1);
                        }catch (IOException e2){

                        }
                        return bs.toByteArray();
                    }
                    JsonEncoderBuilder jsonBuilder = new JsonEncoderBuilder();
                    ((ModelEncoderConfig) ModelEncoderConfig.INSTANCE).configure(jsonBuilder);
                    jsonBuilder.ignoreNullValues = true;

                    StringWriter sw = new StringWriter();
                    try{
                        JsonEventWriter jsonWriter = new JsonEventWriter(sw, jsonBuilder.objectEncoders, jsonBuilder.valueEncoders, jsonBuilder.fallbackEncoder, jsonBuilder.ignoreNullValues);
                        jsonWriter.add(t1, false);
                        jsonWriter.finish();
                        jsonWriter.writer.flush();
                    }catch (IOException e3){

                    }
                    return sw.toString().getBytes("utf-8");
                }catch (UnsupportedEncodingException e4){
                    throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e4);
                }
        }
    }

    /**
     * Builds a vision encoder whose attempt field is 0.
     */
    public static LogEncoder create(VisionEventBuilder eventBuilder) {
        return new LogEncoder(eventBuilder, 0);
    }

    /**
     * Used for kind 0: reschedules the stored context with attempt + 1 and returns null as the
     * work's result. For example, attempt 0 is rescheduled as 1.
     */
    @Override
    public Object execute() {
        BatchUploader uploader = (BatchUploader) this.source;
        UploadContext uploadContext = (UploadContext) this.config;
        int attemptCount = this.attempt;
        uploader.workScheduler.schedule(uploadContext, attemptCount + 1);
        return null;
    }

    /**
     * The kind 0 constructor, which ConnectivityUploadTask uses when the device is offline.
     */
    public LogEncoder(BatchUploader uploader, UploadContext context, int attemptCount) {
        this.kind = 0;
        source = uploader;
        config = context;
        attempt = attemptCount;
    }

    /**
     * For kind 2, the options are created as LogOptions(2) and the model registrar is ensured up
     * front.
     */
    public LogEncoder(ModelEventBuilder eventBuilder, int value) {
        this.kind = 2;
        config = new LogOptions(2);
        source = eventBuilder;
        ModelRegistrar.ensureRegistered();
        attempt = value;
    }

    /**
     * Kind 1 mirrors this with LogOptions(1) and the vision registrar.
     */
    public LogEncoder(VisionEventBuilder eventBuilder, int value) {
        this.kind = 1;
        config = new LogOptions(1);
        source = eventBuilder;
        VisionRegistrar.ensureRegistered();
        attempt = value;
    }

}
