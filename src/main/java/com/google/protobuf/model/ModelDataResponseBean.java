package com.google.protobuf.model;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class ModelDataResponseBean {
    private ModelDataResponseBean() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    public static final class FileModel extends GeneratedMessageLite<FileModel, FileModel.Builder> implements FileModelOrBuilder {
        public static final int CRC_FIELD_NUMBER = 2;
        private static volatile Parser<FileModel> PARSER = null;
        public static final int SK_FIELD_NUMBER = 4;
        public static final int URL_FIELD_NUMBER = 1;
        public static final int VERSION_FIELD_NUMBER = 3;
        private static final FileModel DEFAULT_INSTANCE = new FileModel();
        private String crc_ = "";
        private String sk_ = "";
        private String url_ = "";
        private String version_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(FileModel.class, DEFAULT_INSTANCE);
        }

        private FileModel() {
        }

        private void clearCrc() {
            this.crc_ = getDefaultInstance().getCrc();
        }

        private void clearSk() {
            this.sk_ = getDefaultInstance().getSk();
        }

        private void clearUrl() {
            this.url_ = getDefaultInstance().getUrl();
        }

        private void clearVersion() {
            this.version_ = getDefaultInstance().getVersion();
        }

        public static FileModel getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(FileModel fileModel) {
            return DEFAULT_INSTANCE.createBuilder(fileModel);
        }

        public static FileModel parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static FileModel parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static FileModel parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static FileModel parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
        }

        public static FileModel parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static FileModel parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static FileModel parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static FileModel parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static FileModel parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static FileModel parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static FileModel parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static FileModel parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        public static Parser<FileModel> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setCrc(String str) {
            str.getClass();
            this.crc_ = str;
        }

        private void setCrcBytes(ByteString bytes) {
            bytes.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(bytes);
            this.crc_ = bytes.toStringUtf8();
        }

        private void setSk(String str) {
            str.getClass();
            this.sk_ = str;
        }

        private void setSkBytes(ByteString bytes) {
            bytes.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(bytes);
            this.sk_ = bytes.toStringUtf8();
        }

        private void setUrl(String str) {
            str.getClass();
            this.url_ = str;
        }

        private void setUrlBytes(ByteString bytes) {
            bytes.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(bytes);
            this.url_ = bytes.toStringUtf8();
        }

        private void setVersion(String str) {
            str.getClass();
            this.version_ = str;
        }

        private void setVersionBytes(ByteString bytes) {
            bytes.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(bytes);
            this.version_ = bytes.toStringUtf8();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new FileModel();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208", new Object[]{"url_", "crc_", "version_", "sk_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (FileModel.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public String getCrc() {
            return this.crc_;
        }

        @Override
        public ByteString getCrcBytes() {
            return ByteString.copyFromUtf8(this.crc_);
        }

        @Override
        public String getSk() {
            return this.sk_;
        }

        @Override
        public ByteString getSkBytes() {
            return ByteString.copyFromUtf8(this.sk_);
        }

        @Override
        public String getUrl() {
            return this.url_;
        }

        @Override
        public ByteString getUrlBytes() {
            return ByteString.copyFromUtf8(this.url_);
        }

        @Override
        public String getVersion() {
            return this.version_;
        }

        @Override
        public ByteString getVersionBytes() {
            return ByteString.copyFromUtf8(this.version_);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<FileModel, Builder> implements FileModelOrBuilder {
            private Builder() {
                super(FileModel.DEFAULT_INSTANCE);
            }

            public Builder clearCrc() {
                copyOnWrite();
                ((FileModel) this.instance).clearCrc();
                return this;
            }

            public Builder clearSk() {
                copyOnWrite();
                ((FileModel) this.instance).clearSk();
                return this;
            }

            public Builder clearUrl() {
                copyOnWrite();
                ((FileModel) this.instance).clearUrl();
                return this;
            }

            public Builder clearVersion() {
                copyOnWrite();
                ((FileModel) this.instance).clearVersion();
                return this;
            }

            @Override
            public String getCrc() {
                return this.instance.getCrc();
            }

            @Override
            public ByteString getCrcBytes() {
                return this.instance.getCrcBytes();
            }

            @Override
            public String getSk() {
                return this.instance.getSk();
            }

            @Override
            public ByteString getSkBytes() {
                return this.instance.getSkBytes();
            }

            @Override
            public String getUrl() {
                return this.instance.getUrl();
            }

            @Override
            public ByteString getUrlBytes() {
                return this.instance.getUrlBytes();
            }

            @Override
            public String getVersion() {
                return this.instance.getVersion();
            }

            @Override
            public ByteString getVersionBytes() {
                return this.instance.getVersionBytes();
            }

            public Builder setCrc(String str) {
                copyOnWrite();
                ((FileModel) this.instance).setCrc(str);
                return this;
            }

            public Builder setCrcBytes(ByteString bytes) {
                copyOnWrite();
                ((FileModel) this.instance).setCrcBytes(bytes);
                return this;
            }

            public Builder setSk(String str) {
                copyOnWrite();
                ((FileModel) this.instance).setSk(str);
                return this;
            }

            public Builder setSkBytes(ByteString bytes) {
                copyOnWrite();
                ((FileModel) this.instance).setSkBytes(bytes);
                return this;
            }

            public Builder setUrl(String str) {
                copyOnWrite();
                ((FileModel) this.instance).setUrl(str);
                return this;
            }

            public Builder setUrlBytes(ByteString bytes) {
                copyOnWrite();
                ((FileModel) this.instance).setUrlBytes(bytes);
                return this;
            }

            public Builder setVersion(String str) {
                copyOnWrite();
                ((FileModel) this.instance).setVersion(str);
                return this;
            }

            public Builder setVersionBytes(ByteString bytes) {
                copyOnWrite();
                ((FileModel) this.instance).setVersionBytes(bytes);
                return this;
            }
        }
    }

    public interface FileModelOrBuilder extends MessageLiteOrBuilder {
        String getCrc();

        ByteString getCrcBytes();

        @Override
        MessageLite getDefaultInstanceForType();

        String getSk();

        ByteString getSkBytes();

        String getUrl();

        ByteString getUrlBytes();

        String getVersion();

        ByteString getVersionBytes();

        @Override
        boolean isInitialized();
    }

    public static final class Point extends GeneratedMessageLite<Point, Point.Builder> implements PointOrBuilder {
        public static final int LATITUDE_FIELD_NUMBER = 2;
        public static final int LONGITUDE_FIELD_NUMBER = 1;
        private static volatile Parser<Point> PARSER;
        private static final Point DEFAULT_INSTANCE = new Point();
        private int latitude_;
        private int longitude_;

        static {
            GeneratedMessageLite.registerDefaultInstance(Point.class, DEFAULT_INSTANCE);
        }

        private Point() {
        }

        private void clearLatitude() {
            this.latitude_ = 0;
        }

        private void clearLongitude() {
            this.longitude_ = 0;
        }

        public static Point getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Point point) {
            return DEFAULT_INSTANCE.createBuilder(point);
        }

        public static Point parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Point parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static Point parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static Point parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
        }

        public static Point parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Point parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Point parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static Point parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static Point parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static Point parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static Point parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static Point parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        public static Parser<Point> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setLatitude(int i) {
            this.latitude_ = i;
        }

        private void setLongitude(int i) {
            this.longitude_ = i;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Point();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u000b\u0002\u000b", new Object[]{"longitude_", "latitude_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (Point.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public int getLatitude() {
            return this.latitude_;
        }

        @Override
        public int getLongitude() {
            return this.longitude_;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Point, Builder> implements PointOrBuilder {
            private Builder() {
                super(Point.DEFAULT_INSTANCE);
            }

            public Builder clearLatitude() {
                copyOnWrite();
                ((Point) this.instance).clearLatitude();
                return this;
            }

            public Builder clearLongitude() {
                copyOnWrite();
                ((Point) this.instance).clearLongitude();
                return this;
            }

            @Override
            public int getLatitude() {
                return this.instance.getLatitude();
            }

            @Override
            public int getLongitude() {
                return this.instance.getLongitude();
            }

            public Builder setLatitude(int i) {
                copyOnWrite();
                ((Point) this.instance).setLatitude(i);
                return this;
            }

            public Builder setLongitude(int i) {
                copyOnWrite();
                ((Point) this.instance).setLongitude(i);
                return this;
            }
        }
    }

    public interface PointOrBuilder extends MessageLiteOrBuilder {
        @Override
        MessageLite getDefaultInstanceForType();

        int getLatitude();

        int getLongitude();

        @Override
        boolean isInitialized();
    }

    public static final class YawReject extends GeneratedMessageLite<YawReject, YawReject.Builder> implements YawRejectOrBuilder {
        public static final int CATEGORYIDS_FIELD_NUMBER = 4;
        public static final int ID_FIELD_NUMBER = 1;
        public static final int NAME_FIELD_NUMBER = 2;
        private static volatile Parser<YawReject> PARSER;
        public static final int POINTS_FIELD_NUMBER = 3;
        private static final YawReject DEFAULT_INSTANCE = new YawReject();
        private String categoryIds_ = "";
        private String id_ = "";
        private String name_ = "";
        private Internal.ProtobufList<Point> points_ = GeneratedMessageLite.emptyProtobufList();

        static {
            GeneratedMessageLite.registerDefaultInstance(YawReject.class, DEFAULT_INSTANCE);
        }

        private YawReject() {
        }

        private void addAllPoints(Iterable<? extends Point> iterable) {
            ensurePointsIsMutable();
            AbstractMessageLite.addAll(iterable, this.points_);
        }

        private void addPoints(int i, Point.Builder builder) {
            ensurePointsIsMutable();
            this.points_.add(i, builder.build());
        }

        private void addPoints(int i, Point point) {
            point.getClass();
            ensurePointsIsMutable();
            this.points_.add(i, point);
        }

        private void addPoints(Point.Builder builder) {
            ensurePointsIsMutable();
            this.points_.add(builder.build());
        }

        private void addPoints(Point point) {
            point.getClass();
            ensurePointsIsMutable();
            this.points_.add(point);
        }

        private void clearCategoryIds() {
            this.categoryIds_ = getDefaultInstance().getCategoryIds();
        }

        private void clearId() {
            this.id_ = getDefaultInstance().getId();
        }

        private void clearName() {
            this.name_ = getDefaultInstance().getName();
        }

        private void clearPoints() {
            this.points_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void ensurePointsIsMutable() {
            if (!this.points_.isModifiable()) {
                this.points_ = GeneratedMessageLite.mutableCopy(this.points_);
            }
        }

        public static YawReject getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(YawReject yawReject) {
            return DEFAULT_INSTANCE.createBuilder(yawReject);
        }

        public static YawReject parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static YawReject parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static YawReject parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static YawReject parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
        }

        public static YawReject parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static YawReject parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static YawReject parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static YawReject parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static YawReject parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static YawReject parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static YawReject parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static YawReject parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        public static Parser<YawReject> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void removePoints(int i) {
            ensurePointsIsMutable();
            this.points_.remove(i);
        }

        private void setCategoryIds(String str) {
            str.getClass();
            this.categoryIds_ = str;
        }

        private void setCategoryIdsBytes(ByteString bytes) {
            bytes.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(bytes);
            this.categoryIds_ = bytes.toStringUtf8();
        }

        private void setId(String str) {
            str.getClass();
            this.id_ = str;
        }

        private void setIdBytes(ByteString bytes) {
            bytes.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(bytes);
            this.id_ = bytes.toStringUtf8();
        }

        private void setName(String str) {
            str.getClass();
            this.name_ = str;
        }

        private void setNameBytes(ByteString bytes) {
            bytes.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(bytes);
            this.name_ = bytes.toStringUtf8();
        }

        private void setPoints(int i, Point.Builder builder) {
            ensurePointsIsMutable();
            this.points_.set(i, builder.build());
        }

        private void setPoints(int i, Point point) {
            point.getClass();
            ensurePointsIsMutable();
            this.points_.set(i, point);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new YawReject();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\u0001\0\u0001\u0208\u0002\u0208\u0003\u001b\u0004\u0208", new Object[]{"id_", "name_", "points_", Point.class, "categoryIds_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (YawReject.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public String getCategoryIds() {
            return this.categoryIds_;
        }

        @Override
        public ByteString getCategoryIdsBytes() {
            return ByteString.copyFromUtf8(this.categoryIds_);
        }

        @Override
        public String getId() {
            return this.id_;
        }

        @Override
        public ByteString getIdBytes() {
            return ByteString.copyFromUtf8(this.id_);
        }

        @Override
        public String getName() {
            return this.name_;
        }

        @Override
        public ByteString getNameBytes() {
            return ByteString.copyFromUtf8(this.name_);
        }

        @Override
        public Point getPoints(int i) {
            return this.points_.get(i);
        }

        @Override
        public int getPointsCount() {
            return this.points_.size();
        }

        @Override
        public List<Point> getPointsList() {
            return this.points_;
        }

        public PointOrBuilder getPointsOrBuilder(int i) {
            return this.points_.get(i);
        }

        public List<? extends PointOrBuilder> getPointsOrBuilderList() {
            return this.points_;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<YawReject, Builder> implements YawRejectOrBuilder {
            private Builder() {
                super(YawReject.DEFAULT_INSTANCE);
            }

            public Builder addAllPoints(Iterable<? extends Point> iterable) {
                copyOnWrite();
                ((YawReject) this.instance).addAllPoints(iterable);
                return this;
            }

            public Builder addPoints(int i, Point.Builder builder) {
                copyOnWrite();
                ((YawReject) this.instance).addPoints(i, builder);
                return this;
            }

            public Builder addPoints(int i, Point point) {
                copyOnWrite();
                ((YawReject) this.instance).addPoints(i, point);
                return this;
            }

            public Builder addPoints(Point.Builder builder) {
                copyOnWrite();
                ((YawReject) this.instance).addPoints(builder);
                return this;
            }

            public Builder addPoints(Point point) {
                copyOnWrite();
                ((YawReject) this.instance).addPoints(point);
                return this;
            }

            public Builder clearCategoryIds() {
                copyOnWrite();
                ((YawReject) this.instance).clearCategoryIds();
                return this;
            }

            public Builder clearId() {
                copyOnWrite();
                ((YawReject) this.instance).clearId();
                return this;
            }

            public Builder clearName() {
                copyOnWrite();
                ((YawReject) this.instance).clearName();
                return this;
            }

            public Builder clearPoints() {
                copyOnWrite();
                ((YawReject) this.instance).clearPoints();
                return this;
            }

            @Override
            public String getCategoryIds() {
                return this.instance.getCategoryIds();
            }

            @Override
            public ByteString getCategoryIdsBytes() {
                return this.instance.getCategoryIdsBytes();
            }

            @Override
            public String getId() {
                return this.instance.getId();
            }

            @Override
            public ByteString getIdBytes() {
                return this.instance.getIdBytes();
            }

            @Override
            public String getName() {
                return this.instance.getName();
            }

            @Override
            public ByteString getNameBytes() {
                return this.instance.getNameBytes();
            }

            @Override
            public Point getPoints(int i) {
                return this.instance.getPoints(i);
            }

            @Override
            public int getPointsCount() {
                return this.instance.getPointsCount();
            }

            @Override
            public List<Point> getPointsList() {
                return Collections.unmodifiableList(((YawReject) this.instance).getPointsList());
            }

            public Builder removePoints(int i) {
                copyOnWrite();
                ((YawReject) this.instance).removePoints(i);
                return this;
            }

            public Builder setCategoryIds(String str) {
                copyOnWrite();
                ((YawReject) this.instance).setCategoryIds(str);
                return this;
            }

            public Builder setCategoryIdsBytes(ByteString bytes) {
                copyOnWrite();
                ((YawReject) this.instance).setCategoryIdsBytes(bytes);
                return this;
            }

            public Builder setId(String str) {
                copyOnWrite();
                ((YawReject) this.instance).setId(str);
                return this;
            }

            public Builder setIdBytes(ByteString bytes) {
                copyOnWrite();
                ((YawReject) this.instance).setIdBytes(bytes);
                return this;
            }

            public Builder setName(String str) {
                copyOnWrite();
                ((YawReject) this.instance).setName(str);
                return this;
            }

            public Builder setNameBytes(ByteString bytes) {
                copyOnWrite();
                ((YawReject) this.instance).setNameBytes(bytes);
                return this;
            }

            public Builder setPoints(int i, Point.Builder builder) {
                copyOnWrite();
                ((YawReject) this.instance).setPoints(i, builder);
                return this;
            }

            public Builder setPoints(int i, Point point) {
                copyOnWrite();
                ((YawReject) this.instance).setPoints(i, point);
                return this;
            }
        }
    }

    public interface YawRejectOrBuilder extends MessageLiteOrBuilder {
        String getCategoryIds();

        ByteString getCategoryIdsBytes();

        @Override
        MessageLite getDefaultInstanceForType();

        String getId();

        ByteString getIdBytes();

        String getName();

        ByteString getNameBytes();

        Point getPoints(int i);

        int getPointsCount();

        List<Point> getPointsList();

        @Override
        boolean isInitialized();
    }

    public static final class ModelData extends GeneratedMessageLite<ModelData, ModelData.Builder> implements ModelDataOrBuilder {
        public static final int ADCODE_FIELD_NUMBER = 2;
        public static final int BYTEDATA_FIELD_NUMBER = 10;
        public static final int FILEMODEL_FIELD_NUMBER = 7;
        public static final int LINKID_FIELD_NUMBER = 1;
        public static final int MODELNAME_FIELD_NUMBER = 9;
        public static final int NOTMODIFIED_FIELD_NUMBER = 4;
        private static volatile Parser<ModelData> PARSER = null;
        public static final int TEXTMODEL_FIELD_NUMBER = 8;
        public static final int TILEID_FIELD_NUMBER = 3;
        public static final int VERSION_FIELD_NUMBER = 5;
        public static final int YAWREJECTIDLIST_FIELD_NUMBER = 6;
        private static final ModelData DEFAULT_INSTANCE = new ModelData();
        private long adcode_;
        private ByteString byteData_ = ByteString.EMPTY;
        private FileModel fileModel_;
        private long linkId_;
        private String modelName_ = "";
        private boolean notModified_;
        private String textModel_ = "";
        private long tileId_;
        private long version_;
        private Internal.ProtobufList<String> yawRejectIdList_ = GeneratedMessageLite.emptyProtobufList();

        static {
            GeneratedMessageLite.registerDefaultInstance(ModelData.class, DEFAULT_INSTANCE);
        }

        private ModelData() {
        }

        private void addAllYawRejectIdList(Iterable<String> iterable) {
            ensureYawRejectIdListIsMutable();
            AbstractMessageLite.addAll(iterable, this.yawRejectIdList_);
        }

        private void addYawRejectIdList(String str) {
            str.getClass();
            ensureYawRejectIdListIsMutable();
            this.yawRejectIdList_.add(str);
        }

        private void addYawRejectIdListBytes(ByteString bytes) {
            bytes.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(bytes);
            ensureYawRejectIdListIsMutable();
            this.yawRejectIdList_.add(bytes.toStringUtf8());
        }

        private void clearAdcode() {
            this.adcode_ = 0;
        }

        private void clearByteData() {
            this.byteData_ = getDefaultInstance().getByteData();
        }

        private void clearFileModel() {
            this.fileModel_ = null;
        }

        private void clearLinkId() {
            this.linkId_ = 0;
        }

        private void clearModelName() {
            this.modelName_ = getDefaultInstance().getModelName();
        }

        private void clearNotModified() {
            this.notModified_ = false;
        }

        private void clearTextModel() {
            this.textModel_ = getDefaultInstance().getTextModel();
        }

        private void clearTileId() {
            this.tileId_ = 0;
        }

        private void clearVersion() {
            this.version_ = 0;
        }

        private void clearYawRejectIdList() {
            this.yawRejectIdList_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void ensureYawRejectIdListIsMutable() {
            if (!this.yawRejectIdList_.isModifiable()) {
                this.yawRejectIdList_ = GeneratedMessageLite.mutableCopy(this.yawRejectIdList_);
            }
        }

        public static ModelData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeFileModel(FileModel fileModel) {
            fileModel.getClass();
            FileModel fileModel2 = this.fileModel_;
            if (fileModel2 == null || fileModel2 == FileModel.getDefaultInstance()) {
                this.fileModel_ = fileModel;
            } else {
                this.fileModel_ = FileModel.newBuilder(this.fileModel_).mergeFrom(fileModel).buildPartial();
            }
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ModelData modelData) {
            return DEFAULT_INSTANCE.createBuilder(modelData);
        }

        public static ModelData parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ModelData parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static ModelData parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static ModelData parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
        }

        public static ModelData parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ModelData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ModelData parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ModelData parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static ModelData parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static ModelData parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static ModelData parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static ModelData parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        public static Parser<ModelData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setAdcode(long j) {
            this.adcode_ = j;
        }

        private void setByteData(ByteString bytes) {
            bytes.getClass();
            this.byteData_ = bytes;
        }

        private void setFileModel(FileModel fileModel) {
            fileModel.getClass();
            this.fileModel_ = fileModel;
        }

        private void setFileModel(FileModel.Builder builder) {
            this.fileModel_ = builder.build();
        }

        private void setLinkId(long j) {
            this.linkId_ = j;
        }

        private void setModelName(String str) {
            str.getClass();
            this.modelName_ = str;
        }

        private void setModelNameBytes(ByteString bytes) {
            bytes.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(bytes);
            this.modelName_ = bytes.toStringUtf8();
        }

        private void setNotModified(boolean z) {
            this.notModified_ = z;
        }

        private void setTextModel(String str) {
            str.getClass();
            this.textModel_ = str;
        }

        private void setTextModelBytes(ByteString bytes) {
            bytes.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(bytes);
            this.textModel_ = bytes.toStringUtf8();
        }

        private void setTileId(long j) {
            this.tileId_ = j;
        }

        private void setVersion(long j) {
            this.version_ = j;
        }

        private void setYawRejectIdList(int i, String str) {
            str.getClass();
            ensureYawRejectIdListIsMutable();
            this.yawRejectIdList_.set(i, str);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ModelData();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\n\0\0\u0001\n\n\0\u0001\0\u0001\u0003\u0002\u0003\u0003\u0003\u0004\u0007\u0005\u0003\u0006\u021a\u0007\t\b\u0208\t\u0208\n\n", new Object[]{"linkId_", "adcode_", "tileId_", "notModified_", "version_", "yawRejectIdList_", "fileModel_", "textModel_", "modelName_", "byteData_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (ModelData.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public long getAdcode() {
            return this.adcode_;
        }

        @Override
        public ByteString getByteData() {
            return this.byteData_;
        }

        @Override
        public FileModel getFileModel() {
            FileModel fileModel = this.fileModel_;
            return fileModel == null ? FileModel.getDefaultInstance() : fileModel;
        }

        @Override
        public long getLinkId() {
            return this.linkId_;
        }

        @Override
        public String getModelName() {
            return this.modelName_;
        }

        @Override
        public ByteString getModelNameBytes() {
            return ByteString.copyFromUtf8(this.modelName_);
        }

        @Override
        public boolean getNotModified() {
            return this.notModified_;
        }

        @Override
        public String getTextModel() {
            return this.textModel_;
        }

        @Override
        public ByteString getTextModelBytes() {
            return ByteString.copyFromUtf8(this.textModel_);
        }

        @Override
        public long getTileId() {
            return this.tileId_;
        }

        @Override
        public long getVersion() {
            return this.version_;
        }

        @Override
        public String getYawRejectIdList(int i) {
            return this.yawRejectIdList_.get(i);
        }

        @Override
        public ByteString getYawRejectIdListBytes(int i) {
            return ByteString.copyFromUtf8(this.yawRejectIdList_.get(i));
        }

        @Override
        public int getYawRejectIdListCount() {
            return this.yawRejectIdList_.size();
        }

        @Override
        public List<String> getYawRejectIdListList() {
            return this.yawRejectIdList_;
        }

        @Override
        public boolean hasFileModel() {
            return this.fileModel_ != null;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ModelData, Builder> implements ModelDataOrBuilder {
            private Builder() {
                super(ModelData.DEFAULT_INSTANCE);
            }

            public Builder addAllYawRejectIdList(Iterable<String> iterable) {
                copyOnWrite();
                ((ModelData) this.instance).addAllYawRejectIdList(iterable);
                return this;
            }

            public Builder addYawRejectIdList(String str) {
                copyOnWrite();
                ((ModelData) this.instance).addYawRejectIdList(str);
                return this;
            }

            public Builder addYawRejectIdListBytes(ByteString bytes) {
                copyOnWrite();
                ((ModelData) this.instance).addYawRejectIdListBytes(bytes);
                return this;
            }

            public Builder clearAdcode() {
                copyOnWrite();
                ((ModelData) this.instance).clearAdcode();
                return this;
            }

            public Builder clearByteData() {
                copyOnWrite();
                ((ModelData) this.instance).clearByteData();
                return this;
            }

            public Builder clearFileModel() {
                copyOnWrite();
                ((ModelData) this.instance).clearFileModel();
                return this;
            }

            public Builder clearLinkId() {
                copyOnWrite();
                ((ModelData) this.instance).clearLinkId();
                return this;
            }

            public Builder clearModelName() {
                copyOnWrite();
                ((ModelData) this.instance).clearModelName();
                return this;
            }

            public Builder clearNotModified() {
                copyOnWrite();
                ((ModelData) this.instance).clearNotModified();
                return this;
            }

            public Builder clearTextModel() {
                copyOnWrite();
                ((ModelData) this.instance).clearTextModel();
                return this;
            }

            public Builder clearTileId() {
                copyOnWrite();
                ((ModelData) this.instance).clearTileId();
                return this;
            }

            public Builder clearVersion() {
                copyOnWrite();
                ((ModelData) this.instance).clearVersion();
                return this;
            }

            public Builder clearYawRejectIdList() {
                copyOnWrite();
                ((ModelData) this.instance).clearYawRejectIdList();
                return this;
            }

            @Override
            public long getAdcode() {
                return this.instance.getAdcode();
            }

            @Override
            public ByteString getByteData() {
                return this.instance.getByteData();
            }

            @Override
            public FileModel getFileModel() {
                return this.instance.getFileModel();
            }

            @Override
            public long getLinkId() {
                return this.instance.getLinkId();
            }

            @Override
            public String getModelName() {
                return this.instance.getModelName();
            }

            @Override
            public ByteString getModelNameBytes() {
                return this.instance.getModelNameBytes();
            }

            @Override
            public boolean getNotModified() {
                return this.instance.getNotModified();
            }

            @Override
            public String getTextModel() {
                return this.instance.getTextModel();
            }

            @Override
            public ByteString getTextModelBytes() {
                return this.instance.getTextModelBytes();
            }

            @Override
            public long getTileId() {
                return this.instance.getTileId();
            }

            @Override
            public long getVersion() {
                return this.instance.getVersion();
            }

            @Override
            public String getYawRejectIdList(int i) {
                return this.instance.getYawRejectIdList(i);
            }

            @Override
            public ByteString getYawRejectIdListBytes(int i) {
                return this.instance.getYawRejectIdListBytes(i);
            }

            @Override
            public int getYawRejectIdListCount() {
                return this.instance.getYawRejectIdListCount();
            }

            @Override
            public List<String> getYawRejectIdListList() {
                return Collections.unmodifiableList(((ModelData) this.instance).getYawRejectIdListList());
            }

            @Override
            public boolean hasFileModel() {
                return this.instance.hasFileModel();
            }

            public Builder mergeFileModel(FileModel fileModel) {
                copyOnWrite();
                ((ModelData) this.instance).mergeFileModel(fileModel);
                return this;
            }

            public Builder setAdcode(long j) {
                copyOnWrite();
                ((ModelData) this.instance).setAdcode(j);
                return this;
            }

            public Builder setByteData(ByteString bytes) {
                copyOnWrite();
                ((ModelData) this.instance).setByteData(bytes);
                return this;
            }

            public Builder setFileModel(FileModel.Builder builder) {
                copyOnWrite();
                ((ModelData) this.instance).setFileModel(builder);
                return this;
            }

            public Builder setFileModel(FileModel fileModel) {
                copyOnWrite();
                ((ModelData) this.instance).setFileModel(fileModel);
                return this;
            }

            public Builder setLinkId(long j) {
                copyOnWrite();
                ((ModelData) this.instance).setLinkId(j);
                return this;
            }

            public Builder setModelName(String str) {
                copyOnWrite();
                ((ModelData) this.instance).setModelName(str);
                return this;
            }

            public Builder setModelNameBytes(ByteString bytes) {
                copyOnWrite();
                ((ModelData) this.instance).setModelNameBytes(bytes);
                return this;
            }

            public Builder setNotModified(boolean z) {
                copyOnWrite();
                ((ModelData) this.instance).setNotModified(z);
                return this;
            }

            public Builder setTextModel(String str) {
                copyOnWrite();
                ((ModelData) this.instance).setTextModel(str);
                return this;
            }

            public Builder setTextModelBytes(ByteString bytes) {
                copyOnWrite();
                ((ModelData) this.instance).setTextModelBytes(bytes);
                return this;
            }

            public Builder setTileId(long j) {
                copyOnWrite();
                ((ModelData) this.instance).setTileId(j);
                return this;
            }

            public Builder setVersion(long j) {
                copyOnWrite();
                ((ModelData) this.instance).setVersion(j);
                return this;
            }

            public Builder setYawRejectIdList(int i, String str) {
                copyOnWrite();
                ((ModelData) this.instance).setYawRejectIdList(i, str);
                return this;
            }
        }
    }

    public interface ModelDataOrBuilder extends MessageLiteOrBuilder {
        long getAdcode();

        ByteString getByteData();

        @Override
        MessageLite getDefaultInstanceForType();

        FileModel getFileModel();

        long getLinkId();

        String getModelName();

        ByteString getModelNameBytes();

        boolean getNotModified();

        String getTextModel();

        ByteString getTextModelBytes();

        long getTileId();

        long getVersion();

        String getYawRejectIdList(int i);

        ByteString getYawRejectIdListBytes(int i);

        int getYawRejectIdListCount();

        List<String> getYawRejectIdListList();

        boolean hasFileModel();

        @Override
        boolean isInitialized();
    }

    public static final class AlgorithmModelData extends GeneratedMessageLite<AlgorithmModelData, AlgorithmModelData.Builder> implements AlgorithmModelDataOrBuilder {
        public static final int ALGORITHMNAME_FIELD_NUMBER = 1;
        public static final int AREALEVEL_FIELD_NUMBER = 2;
        public static final int MODELDATA_FIELD_NUMBER = 3;
        private static volatile Parser<AlgorithmModelData> PARSER = null;
        public static final int YAWREJECTLIST_FIELD_NUMBER = 4;
        private static final AlgorithmModelData DEFAULT_INSTANCE = new AlgorithmModelData();
        private int areaLevel_;
        private String algorithmName_ = "";
        private Internal.ProtobufList<ModelData> modelData_ = GeneratedMessageLite.emptyProtobufList();
        private Internal.ProtobufList<YawReject> yawRejectList_ = GeneratedMessageLite.emptyProtobufList();

        static {
            GeneratedMessageLite.registerDefaultInstance(AlgorithmModelData.class, DEFAULT_INSTANCE);
        }

        private AlgorithmModelData() {
        }

        private void addAllModelData(Iterable<? extends ModelData> iterable) {
            ensureModelDataIsMutable();
            AbstractMessageLite.addAll(iterable, this.modelData_);
        }

        private void addAllYawRejectList(Iterable<? extends YawReject> iterable) {
            ensureYawRejectListIsMutable();
            AbstractMessageLite.addAll(iterable, this.yawRejectList_);
        }

        private void addModelData(int i, ModelData.Builder builder) {
            ensureModelDataIsMutable();
            this.modelData_.add(i, builder.build());
        }

        private void addModelData(int i, ModelData modelData) {
            modelData.getClass();
            ensureModelDataIsMutable();
            this.modelData_.add(i, modelData);
        }

        private void addModelData(ModelData.Builder builder) {
            ensureModelDataIsMutable();
            this.modelData_.add(builder.build());
        }

        private void addModelData(ModelData modelData) {
            modelData.getClass();
            ensureModelDataIsMutable();
            this.modelData_.add(modelData);
        }

        private void addYawRejectList(int i, YawReject.Builder builder) {
            ensureYawRejectListIsMutable();
            this.yawRejectList_.add(i, builder.build());
        }

        private void addYawRejectList(int i, YawReject yawReject) {
            yawReject.getClass();
            ensureYawRejectListIsMutable();
            this.yawRejectList_.add(i, yawReject);
        }

        private void addYawRejectList(YawReject.Builder builder) {
            ensureYawRejectListIsMutable();
            this.yawRejectList_.add(builder.build());
        }

        private void addYawRejectList(YawReject yawReject) {
            yawReject.getClass();
            ensureYawRejectListIsMutable();
            this.yawRejectList_.add(yawReject);
        }

        private void clearAlgorithmName() {
            this.algorithmName_ = getDefaultInstance().getAlgorithmName();
        }

        private void clearAreaLevel() {
            this.areaLevel_ = 0;
        }

        private void clearModelData() {
            this.modelData_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void clearYawRejectList() {
            this.yawRejectList_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void ensureModelDataIsMutable() {
            if (!this.modelData_.isModifiable()) {
                this.modelData_ = GeneratedMessageLite.mutableCopy(this.modelData_);
            }
        }

        private void ensureYawRejectListIsMutable() {
            if (!this.yawRejectList_.isModifiable()) {
                this.yawRejectList_ = GeneratedMessageLite.mutableCopy(this.yawRejectList_);
            }
        }

        public static AlgorithmModelData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(AlgorithmModelData algorithmModelData) {
            return DEFAULT_INSTANCE.createBuilder(algorithmModelData);
        }

        public static AlgorithmModelData parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static AlgorithmModelData parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static AlgorithmModelData parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static AlgorithmModelData parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
        }

        public static AlgorithmModelData parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static AlgorithmModelData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static AlgorithmModelData parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static AlgorithmModelData parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static AlgorithmModelData parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static AlgorithmModelData parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static AlgorithmModelData parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static AlgorithmModelData parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        public static Parser<AlgorithmModelData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void removeModelData(int i) {
            ensureModelDataIsMutable();
            this.modelData_.remove(i);
        }

        private void removeYawRejectList(int i) {
            ensureYawRejectListIsMutable();
            this.yawRejectList_.remove(i);
        }

        private void setAlgorithmName(String str) {
            str.getClass();
            this.algorithmName_ = str;
        }

        private void setAlgorithmNameBytes(ByteString bytes) {
            bytes.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(bytes);
            this.algorithmName_ = bytes.toStringUtf8();
        }

        private void setAreaLevel(AreaLevel areaLevel) {
            areaLevel.getClass();
            this.areaLevel_ = areaLevel.getNumber();
        }

        private void setAreaLevelValue(int i) {
            this.areaLevel_ = i;
        }

        private void setModelData(int i, ModelData.Builder builder) {
            ensureModelDataIsMutable();
            this.modelData_.set(i, builder.build());
        }

        private void setModelData(int i, ModelData modelData) {
            modelData.getClass();
            ensureModelDataIsMutable();
            this.modelData_.set(i, modelData);
        }

        private void setYawRejectList(int i, YawReject.Builder builder) {
            ensureYawRejectListIsMutable();
            this.yawRejectList_.set(i, builder.build());
        }

        private void setYawRejectList(int i, YawReject yawReject) {
            yawReject.getClass();
            ensureYawRejectListIsMutable();
            this.yawRejectList_.set(i, yawReject);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new AlgorithmModelData();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\u0004\u0004\0\u0002\0\u0001\u0208\u0002\f\u0003\u001b\u0004\u001b", new Object[]{"algorithmName_", "areaLevel_", "modelData_", ModelData.class, "yawRejectList_", YawReject.class});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (AlgorithmModelData.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public String getAlgorithmName() {
            return this.algorithmName_;
        }

        @Override
        public ByteString getAlgorithmNameBytes() {
            return ByteString.copyFromUtf8(this.algorithmName_);
        }

        @Override
        public AreaLevel getAreaLevel() {
            AreaLevel forNumber = AreaLevel.forNumber(this.areaLevel_);
            return forNumber == null ? AreaLevel.UNRECOGNIZED : forNumber;
        }

        @Override
        public int getAreaLevelValue() {
            return this.areaLevel_;
        }

        @Override
        public ModelData getModelData(int i) {
            return this.modelData_.get(i);
        }

        @Override
        public int getModelDataCount() {
            return this.modelData_.size();
        }

        @Override
        public List<ModelData> getModelDataList() {
            return this.modelData_;
        }

        public ModelDataOrBuilder getModelDataOrBuilder(int i) {
            return this.modelData_.get(i);
        }

        public List<? extends ModelDataOrBuilder> getModelDataOrBuilderList() {
            return this.modelData_;
        }

        @Override
        public YawReject getYawRejectList(int i) {
            return this.yawRejectList_.get(i);
        }

        @Override
        public int getYawRejectListCount() {
            return this.yawRejectList_.size();
        }

        @Override
        public List<YawReject> getYawRejectListList() {
            return this.yawRejectList_;
        }

        public YawRejectOrBuilder getYawRejectListOrBuilder(int i) {
            return this.yawRejectList_.get(i);
        }

        public List<? extends YawRejectOrBuilder> getYawRejectListOrBuilderList() {
            return this.yawRejectList_;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<AlgorithmModelData, Builder> implements AlgorithmModelDataOrBuilder {
            private Builder() {
                super(AlgorithmModelData.DEFAULT_INSTANCE);
            }

            public Builder addAllModelData(Iterable<? extends ModelData> iterable) {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).addAllModelData(iterable);
                return this;
            }

            public Builder addAllYawRejectList(Iterable<? extends YawReject> iterable) {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).addAllYawRejectList(iterable);
                return this;
            }

            public Builder addModelData(int i, ModelData.Builder builder) {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).addModelData(i, builder);
                return this;
            }

            public Builder addModelData(int i, ModelData modelData) {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).addModelData(i, modelData);
                return this;
            }

            public Builder addModelData(ModelData.Builder builder) {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).addModelData(builder);
                return this;
            }

            public Builder addModelData(ModelData modelData) {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).addModelData(modelData);
                return this;
            }

            public Builder addYawRejectList(int i, YawReject.Builder builder) {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).addYawRejectList(i, builder);
                return this;
            }

            public Builder addYawRejectList(int i, YawReject yawReject) {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).addYawRejectList(i, yawReject);
                return this;
            }

            public Builder addYawRejectList(YawReject.Builder builder) {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).addYawRejectList(builder);
                return this;
            }

            public Builder addYawRejectList(YawReject yawReject) {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).addYawRejectList(yawReject);
                return this;
            }

            public Builder clearAlgorithmName() {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).clearAlgorithmName();
                return this;
            }

            public Builder clearAreaLevel() {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).clearAreaLevel();
                return this;
            }

            public Builder clearModelData() {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).clearModelData();
                return this;
            }

            public Builder clearYawRejectList() {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).clearYawRejectList();
                return this;
            }

            @Override
            public String getAlgorithmName() {
                return this.instance.getAlgorithmName();
            }

            @Override
            public ByteString getAlgorithmNameBytes() {
                return this.instance.getAlgorithmNameBytes();
            }

            @Override
            public AreaLevel getAreaLevel() {
                return this.instance.getAreaLevel();
            }

            @Override
            public int getAreaLevelValue() {
                return this.instance.getAreaLevelValue();
            }

            @Override
            public ModelData getModelData(int i) {
                return this.instance.getModelData(i);
            }

            @Override
            public int getModelDataCount() {
                return this.instance.getModelDataCount();
            }

            @Override
            public List<ModelData> getModelDataList() {
                return Collections.unmodifiableList(((AlgorithmModelData) this.instance).getModelDataList());
            }

            @Override
            public YawReject getYawRejectList(int i) {
                return this.instance.getYawRejectList(i);
            }

            @Override
            public int getYawRejectListCount() {
                return this.instance.getYawRejectListCount();
            }

            @Override
            public List<YawReject> getYawRejectListList() {
                return Collections.unmodifiableList(((AlgorithmModelData) this.instance).getYawRejectListList());
            }

            public Builder removeModelData(int i) {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).removeModelData(i);
                return this;
            }

            public Builder removeYawRejectList(int i) {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).removeYawRejectList(i);
                return this;
            }

            public Builder setAlgorithmName(String str) {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).setAlgorithmName(str);
                return this;
            }

            public Builder setAlgorithmNameBytes(ByteString bytes) {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).setAlgorithmNameBytes(bytes);
                return this;
            }

            public Builder setAreaLevel(AreaLevel areaLevel) {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).setAreaLevel(areaLevel);
                return this;
            }

            public Builder setAreaLevelValue(int i) {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).setAreaLevelValue(i);
                return this;
            }

            public Builder setModelData(int i, ModelData.Builder builder) {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).setModelData(i, builder);
                return this;
            }

            public Builder setModelData(int i, ModelData modelData) {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).setModelData(i, modelData);
                return this;
            }

            public Builder setYawRejectList(int i, YawReject.Builder builder) {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).setYawRejectList(i, builder);
                return this;
            }

            public Builder setYawRejectList(int i, YawReject yawReject) {
                copyOnWrite();
                ((AlgorithmModelData) this.instance).setYawRejectList(i, yawReject);
                return this;
            }
        }
    }

    public interface AlgorithmModelDataOrBuilder extends MessageLiteOrBuilder {
        String getAlgorithmName();

        ByteString getAlgorithmNameBytes();

        AreaLevel getAreaLevel();

        int getAreaLevelValue();

        @Override
        MessageLite getDefaultInstanceForType();

        ModelData getModelData(int i);

        int getModelDataCount();

        List<ModelData> getModelDataList();

        YawReject getYawRejectList(int i);

        int getYawRejectListCount();

        List<YawReject> getYawRejectListList();

        @Override
        boolean isInitialized();
    }

    public static final class ModelDataResponse extends GeneratedMessageLite<ModelDataResponse, ModelDataResponse.Builder> implements ModelDataResponseOrBuilder {
        public static final int ALGORITHMMODELDATA_FIELD_NUMBER = 3;
        public static final int ERRORCODE_FIELD_NUMBER = 1;
        public static final int ERRORMESSAGE_FIELD_NUMBER = 2;
        private static volatile Parser<ModelDataResponse> PARSER;
        private static final ModelDataResponse DEFAULT_INSTANCE = new ModelDataResponse();
        private Internal.ProtobufList<AlgorithmModelData> algorithmModelData_ = GeneratedMessageLite.emptyProtobufList();
        private int errorCode_;
        private String errorMessage_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(ModelDataResponse.class, DEFAULT_INSTANCE);
        }

        private ModelDataResponse() {
        }

        private void addAlgorithmModelData(int i, AlgorithmModelData.Builder builder) {
            ensureAlgorithmModelDataIsMutable();
            this.algorithmModelData_.add(i, builder.build());
        }

        private void addAlgorithmModelData(int i, AlgorithmModelData algorithmModelData) {
            algorithmModelData.getClass();
            ensureAlgorithmModelDataIsMutable();
            this.algorithmModelData_.add(i, algorithmModelData);
        }

        private void addAlgorithmModelData(AlgorithmModelData.Builder builder) {
            ensureAlgorithmModelDataIsMutable();
            this.algorithmModelData_.add(builder.build());
        }

        private void addAlgorithmModelData(AlgorithmModelData algorithmModelData) {
            algorithmModelData.getClass();
            ensureAlgorithmModelDataIsMutable();
            this.algorithmModelData_.add(algorithmModelData);
        }

        private void addAllAlgorithmModelData(Iterable<? extends AlgorithmModelData> iterable) {
            ensureAlgorithmModelDataIsMutable();
            AbstractMessageLite.addAll(iterable, this.algorithmModelData_);
        }

        private void clearAlgorithmModelData() {
            this.algorithmModelData_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void clearErrorCode() {
            this.errorCode_ = 0;
        }

        private void clearErrorMessage() {
            this.errorMessage_ = getDefaultInstance().getErrorMessage();
        }

        private void ensureAlgorithmModelDataIsMutable() {
            if (!this.algorithmModelData_.isModifiable()) {
                this.algorithmModelData_ = GeneratedMessageLite.mutableCopy(this.algorithmModelData_);
            }
        }

        public static ModelDataResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ModelDataResponse modelDataResponse) {
            return DEFAULT_INSTANCE.createBuilder(modelDataResponse);
        }

        public static ModelDataResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ModelDataResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static ModelDataResponse parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static ModelDataResponse parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
        }

        public static ModelDataResponse parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ModelDataResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ModelDataResponse parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static ModelDataResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
        }

        public static ModelDataResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static ModelDataResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
        }

        public static ModelDataResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static ModelDataResponse parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistry);
        }

        public static Parser<ModelDataResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void removeAlgorithmModelData(int i) {
            ensureAlgorithmModelDataIsMutable();
            this.algorithmModelData_.remove(i);
        }

        private void setAlgorithmModelData(int i, AlgorithmModelData.Builder builder) {
            ensureAlgorithmModelDataIsMutable();
            this.algorithmModelData_.set(i, builder.build());
        }

        private void setAlgorithmModelData(int i, AlgorithmModelData algorithmModelData) {
            algorithmModelData.getClass();
            ensureAlgorithmModelDataIsMutable();
            this.algorithmModelData_.set(i, algorithmModelData);
        }

        private void setErrorCode(int i) {
            this.errorCode_ = i;
        }

        private void setErrorMessage(String str) {
            str.getClass();
            this.errorMessage_ = str;
        }

        private void setErrorMessageBytes(ByteString bytes) {
            bytes.getClass();
            AbstractMessageLite.checkByteStringIsUtf8(bytes);
            this.errorMessage_ = bytes.toStringUtf8();
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ModelDataResponse();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0003\u0003\0\u0001\0\u0001\u000b\u0002\u0208\u0003\u001b", new Object[]{"errorCode_", "errorMessage_", "algorithmModelData_", AlgorithmModelData.class});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (ModelDataResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public AlgorithmModelData getAlgorithmModelData(int i) {
            return this.algorithmModelData_.get(i);
        }

        @Override
        public int getAlgorithmModelDataCount() {
            return this.algorithmModelData_.size();
        }

        @Override
        public List<AlgorithmModelData> getAlgorithmModelDataList() {
            return this.algorithmModelData_;
        }

        public AlgorithmModelDataOrBuilder getAlgorithmModelDataOrBuilder(int i) {
            return this.algorithmModelData_.get(i);
        }

        public List<? extends AlgorithmModelDataOrBuilder> getAlgorithmModelDataOrBuilderList() {
            return this.algorithmModelData_;
        }

        @Override
        public int getErrorCode() {
            return this.errorCode_;
        }

        @Override
        public String getErrorMessage() {
            return this.errorMessage_;
        }

        @Override
        public ByteString getErrorMessageBytes() {
            return ByteString.copyFromUtf8(this.errorMessage_);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ModelDataResponse, Builder> implements ModelDataResponseOrBuilder {
            private Builder() {
                super(ModelDataResponse.DEFAULT_INSTANCE);
            }

            public Builder addAlgorithmModelData(int i, AlgorithmModelData.Builder builder) {
                copyOnWrite();
                ((ModelDataResponse) this.instance).addAlgorithmModelData(i, builder);
                return this;
            }

            public Builder addAlgorithmModelData(int i, AlgorithmModelData algorithmModelData) {
                copyOnWrite();
                ((ModelDataResponse) this.instance).addAlgorithmModelData(i, algorithmModelData);
                return this;
            }

            public Builder addAlgorithmModelData(AlgorithmModelData.Builder builder) {
                copyOnWrite();
                ((ModelDataResponse) this.instance).addAlgorithmModelData(builder);
                return this;
            }

            public Builder addAlgorithmModelData(AlgorithmModelData algorithmModelData) {
                copyOnWrite();
                ((ModelDataResponse) this.instance).addAlgorithmModelData(algorithmModelData);
                return this;
            }

            public Builder addAllAlgorithmModelData(Iterable<? extends AlgorithmModelData> iterable) {
                copyOnWrite();
                ((ModelDataResponse) this.instance).addAllAlgorithmModelData(iterable);
                return this;
            }

            public Builder clearAlgorithmModelData() {
                copyOnWrite();
                ((ModelDataResponse) this.instance).clearAlgorithmModelData();
                return this;
            }

            public Builder clearErrorCode() {
                copyOnWrite();
                ((ModelDataResponse) this.instance).clearErrorCode();
                return this;
            }

            public Builder clearErrorMessage() {
                copyOnWrite();
                ((ModelDataResponse) this.instance).clearErrorMessage();
                return this;
            }

            @Override
            public AlgorithmModelData getAlgorithmModelData(int i) {
                return this.instance.getAlgorithmModelData(i);
            }

            @Override
            public int getAlgorithmModelDataCount() {
                return this.instance.getAlgorithmModelDataCount();
            }

            @Override
            public List<AlgorithmModelData> getAlgorithmModelDataList() {
                return Collections.unmodifiableList(((ModelDataResponse) this.instance).getAlgorithmModelDataList());
            }

            @Override
            public int getErrorCode() {
                return this.instance.getErrorCode();
            }

            @Override
            public String getErrorMessage() {
                return this.instance.getErrorMessage();
            }

            @Override
            public ByteString getErrorMessageBytes() {
                return this.instance.getErrorMessageBytes();
            }

            public Builder removeAlgorithmModelData(int i) {
                copyOnWrite();
                ((ModelDataResponse) this.instance).removeAlgorithmModelData(i);
                return this;
            }

            public Builder setAlgorithmModelData(int i, AlgorithmModelData.Builder builder) {
                copyOnWrite();
                ((ModelDataResponse) this.instance).setAlgorithmModelData(i, builder);
                return this;
            }

            public Builder setAlgorithmModelData(int i, AlgorithmModelData algorithmModelData) {
                copyOnWrite();
                ((ModelDataResponse) this.instance).setAlgorithmModelData(i, algorithmModelData);
                return this;
            }

            public Builder setErrorCode(int i) {
                copyOnWrite();
                ((ModelDataResponse) this.instance).setErrorCode(i);
                return this;
            }

            public Builder setErrorMessage(String str) {
                copyOnWrite();
                ((ModelDataResponse) this.instance).setErrorMessage(str);
                return this;
            }

            public Builder setErrorMessageBytes(ByteString bytes) {
                copyOnWrite();
                ((ModelDataResponse) this.instance).setErrorMessageBytes(bytes);
                return this;
            }
        }
    }

    public interface ModelDataResponseOrBuilder extends MessageLiteOrBuilder {
        AlgorithmModelData getAlgorithmModelData(int i);

        int getAlgorithmModelDataCount();

        List<AlgorithmModelData> getAlgorithmModelDataList();

        @Override
        MessageLite getDefaultInstanceForType();

        int getErrorCode();

        String getErrorMessage();

        ByteString getErrorMessageBytes();

        @Override
        boolean isInitialized();
    }

    public enum AreaLevel implements Internal.EnumLite {
        TILE(0),
        LINK(1),
        CITY(2),
        GLOBAL(3),
        CUSTOM(4),
        POINT(5),
        UNRECOGNIZED(-1);

        public static final int CITY_VALUE = 2;
        public static final int CUSTOM_VALUE = 4;
        public static final int GLOBAL_VALUE = 3;
        public static final int LINK_VALUE = 1;
        public static final int POINT_VALUE = 5;
        public static final int TILE_VALUE = 0;
        private static final Internal.EnumLiteMap<AreaLevel> internalValueMap = new Internal.EnumLiteMap<AreaLevel>() {
            @Override
            public AreaLevel findValueByNumber(int i) {
                return AreaLevel.forNumber(i);
            }
        };
        private final int value;

        private static final class AreaLevelVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new AreaLevelVerifier();

            @Override
            public boolean isInRange(int i) {
                return AreaLevel.forNumber(i) != null;
            }
        }

        private AreaLevel(int i) {
            this.value = i;
        }

        public static AreaLevel forNumber(int i) {
            if (i == 0) {
                return TILE;
            }
            if (i == 1) {
                return LINK;
            }
            if (i == 2) {
                return CITY;
            }
            if (i == 3) {
                return GLOBAL;
            }
            if (i == 4) {
                return CUSTOM;
            }
            if (i != 5) {
                return null;
            }
            return POINT;
        }

        public static Internal.EnumLiteMap<AreaLevel> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return AreaLevelVerifier.INSTANCE;
        }

        @Deprecated
        public static AreaLevel valueOf(int i) {
            return forNumber(i);
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }
}
