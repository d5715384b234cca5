package com.cylatra.mobile.api.models.protobuf;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;

public final class WFileFormat {
    private static final Descriptors.Descriptor internal_static_AuxDataFileHeader_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_AuxDataFileHeader_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_DataFileHeader_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_DataFileHeader_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_EPGDataFileHeader_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_EPGDataFileHeader_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {"\n\u0011WFileFormat.proto\"\u007f\n\u000eDataFileHeader\u0012\"\n\u0004type\u0018\u0001 \u0002(\u000e2\u0014.DataFileHeader.Type\u0012\u0013\n\u000bheader_data\u0018\u0002 \u0002(\f\u0012\u0012\n\nmd5_hashes\u0018\u0003 \u0003(\t\" \n\u0004Type\u0012\u000b\n\u0007EPGData\u0010\u0001\u0012\u000b\n\u0007AuxData\u0010\u0002\"a\n\u0011EPGDataFileHeader\u0012!\n\u0019required_aux_data_version\u0018\u0001 \u0001(\r\u0012\u0013\n\u000bshows_count\u0018\u0002 \u0001(\r\u0012\u0014\n\fimages_count\u0018\u0003 \u0001(\r\"r\n\u0011AuxDataFileHeader\u0012\u000f\n\u0007version\u0018\u0001 \u0001(\r\u0012\u001c\n\u0014channel_groups_count\u0018\u0002 \u0001(\r\u0012\u0018\n\u0010categories_count\u0018\u0003 \u0001(\r\u0012\u0014\n\fimages_count\u0018\u0004 \u0001(\r**\n\bLanguage\u0012\u0006\n\u0002DE\u0010\u0001", "\u0012\u0006\n\u0002FR\u0010\u0002\u0012\u0006\n\u0002EN\u0010\u0003\u0012\u0006\n\u0002IT\u0010\u0004"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner internalDescriptorAssigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
                WFileFormat.descriptor = fileDescriptor;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[0],
                internalDescriptorAssigner);
        Descriptors.Descriptor dataFileHeaderDescriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_DataFileHeader_descriptor = dataFileHeaderDescriptor;
        internal_static_DataFileHeader_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(dataFileHeaderDescriptor,
                new String[]{"Type", "HeaderData", "Md5Hashes"});
        Descriptors.Descriptor epgDataFileHeaderDescriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_EPGDataFileHeader_descriptor = epgDataFileHeaderDescriptor;
        internal_static_EPGDataFileHeader_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(epgDataFileHeaderDescriptor,
                new String[]{"RequiredAuxDataVersion", "ShowsCount", "ImagesCount"});
        Descriptors.Descriptor auxDataFileHeaderDescriptor = getDescriptor().getMessageTypes().get(2);
        internal_static_AuxDataFileHeader_descriptor = auxDataFileHeaderDescriptor;
        internal_static_AuxDataFileHeader_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(auxDataFileHeaderDescriptor,
                new String[]{"Version",
                        "ChannelGroupsCount",
                        "CategoriesCount",
                        "ImagesCount"});
    }

    private WFileFormat() {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static final class DataFileHeader extends GeneratedMessageV3 implements DataFileHeaderOrBuilder {
        public static final int HEADER_DATA_FIELD_NUMBER = 2;
        public static final int MD5_HASHES_FIELD_NUMBER = 3;
        public static final int TYPE_FIELD_NUMBER = 1;
        private static final DataFileHeader DEFAULT_INSTANCE = new DataFileHeader();
        @Deprecated
        public static final Parser<DataFileHeader> PARSER = new AbstractParser<DataFileHeader>() {
            @Override
            public DataFileHeader parsePartialFrom(CodedInputStream codedInputStream,
                                                   ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new DataFileHeader(codedInputStream, extensionRegistryLite);
            }
        };
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private ByteString headerData_;
        private LazyStringList md5Hashes_;
        private byte memoizedIsInitialized;
        private int type_;

        private DataFileHeader(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private DataFileHeader() {
            this.memoizedIsInitialized = (byte) -1;
            this.type_ = 1;
            this.headerData_ = ByteString.EMPTY;
            this.md5Hashes_ = LazyStringArrayList.EMPTY;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private DataFileHeader(CodedInputStream codedInputStream,
                               ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            int mutableBits = 0;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            if (readTag == 8) {
                                int readEnum = codedInputStream.readEnum();
                                if (Type.valueOf(readEnum) == null) {
                                    newBuilder.mergeVarintField(1, readEnum);
                                } else {
                                    this.bitField0_ |= 1;
                                    this.type_ = readEnum;
                                }
                            } else if (readTag == 18) {
                                this.bitField0_ |= 2;
                                this.headerData_ = codedInputStream.readBytes();
                            } else if (readTag == 26) {
                                ByteString readBytes = codedInputStream.readBytes();
                                if ((mutableBits & 4) != 4) {
                                    this.md5Hashes_ = new LazyStringArrayList();
                                    mutableBits |= 4;
                                }
                                this.md5Hashes_.add(readBytes);
                            } else if (!parseUnknownField(codedInputStream, newBuilder,
                                    extensionRegistryLite,
                                    readTag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException ioException) {
                        throw new InvalidProtocolBufferException(ioException).setUnfinishedMessage(this);
                    }
                } catch (Throwable throwable) {
                    if ((mutableBits & 4) == 4) {
                        this.md5Hashes_ = this.md5Hashes_.getUnmodifiableView();
                    }
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw throwable;
                }
            }
            if ((mutableBits & 4) == 4) {
                this.md5Hashes_ = this.md5Hashes_.getUnmodifiableView();
            }
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return WFileFormat.internal_static_DataFileHeader_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return WFileFormat.internal_static_DataFileHeader_fieldAccessorTable.ensureFieldAccessorsInitialized(DataFileHeader.class,
                    Builder.class);
        }

        @Override
        public boolean hasType() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public Type getType() {
            Type valueOf = Type.valueOf(this.type_);
            return valueOf == null ? Type.EPGData : valueOf;
        }

        @Override
        public boolean hasHeaderData() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public ByteString getHeaderData() {
            return this.headerData_;
        }

        @Override
        public ProtocolStringList getMd5HashesList() {
            return this.md5Hashes_;
        }

        @Override
        public int getMd5HashesCount() {
            return this.md5Hashes_.size();
        }

        @Override
        public String getMd5Hashes(int i) {
            return this.md5Hashes_.get(i);
        }

        @Override
        public ByteString getMd5HashesBytes(int i) {
            return this.md5Hashes_.getByteString(i);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if (!hasType()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (!hasHeaderData()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                codedOutputStream.writeEnum(1, this.type_);
            }
            if ((this.bitField0_ & 2) == 2) {
                codedOutputStream.writeBytes(2, this.headerData_);
            }
            for (int i = 0; i < this.md5Hashes_.size(); i++) {
                GeneratedMessageV3.writeString(codedOutputStream, 3, this.md5Hashes_.getRaw(i));
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSize;
            if (memoized != -1) {
                return memoized;
            }
            int bits = this.bitField0_;
            int hashesSize = 0;
            int fieldsSize = (bits & 1) == 1 ? 0 + CodedOutputStream.computeEnumSize(1, this.type_) : 0;
            if ((bits & 2) == 2) {
                fieldsSize += CodedOutputStream.computeBytesSize(2, this.headerData_);
            }
            for (int index = 0; index < this.md5Hashes_.size(); index++) {
                hashesSize += computeStringSizeNoTag(this.md5Hashes_.getRaw(index));
            }
            int size = fieldsSize + hashesSize + (getMd5HashesList().size() * 1) + this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            boolean result = false;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof DataFileHeader)) {
                return super.equals(obj);
            }
            DataFileHeader dataFileHeader = (DataFileHeader) obj;
            boolean sameType = hasType() == dataFileHeader.hasType();
            if (hasType()) {
                sameType = sameType && this.type_ == dataFileHeader.type_;
            }
            boolean sameHeaderData = sameType && hasHeaderData() == dataFileHeader.hasHeaderData();
            if (hasHeaderData()) {
                sameHeaderData = sameHeaderData && getHeaderData().equals(dataFileHeader.getHeaderData());
            }
            if (sameHeaderData && getMd5HashesList().equals(dataFileHeader.getMd5HashesList())) {
                result = true;
            }
            return result && this.unknownFields.equals(dataFileHeader.unknownFields);
        }

        @Override
        public int hashCode() {
            int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            int hashCode = getDescriptorForType().hashCode() + 779;
            if (hasType()) {
                hashCode = (((hashCode * 37) + 1) * 53) + this.type_;
            }
            if (hasHeaderData()) {
                hashCode = (((hashCode * 37) + 2) * 53) + getHeaderData().hashCode();
            }
            if (getMd5HashesCount() > 0) {
                hashCode = (((hashCode * 37) + 3) * 53) + getMd5HashesList().hashCode();
            }
            int result = (hashCode * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = result;
            return result;
        }

        public static DataFileHeader parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static DataFileHeader parseFrom(ByteString byteString,
                                               ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static DataFileHeader parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DataFileHeader parseFrom(byte[] data,
                                               ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static DataFileHeader parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER,
                    inputStream);
        }

        public static DataFileHeader parseFrom(InputStream inputStream,
                                               ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER,
                    inputStream, extensionRegistryLite);
        }

        public static DataFileHeader parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static DataFileHeader parseDelimitedFrom(InputStream inputStream,
                                                        ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream,
                    extensionRegistryLite);
        }

        public static DataFileHeader parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER,
                    codedInputStream);
        }

        public static DataFileHeader parseFrom(CodedInputStream codedInputStream,
                                               ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER,
                    codedInputStream, extensionRegistryLite);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(DataFileHeader dataFileHeader) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(dataFileHeader);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public static DataFileHeader getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<DataFileHeader> parser() {
            return PARSER;
        }

        @Override
        public Parser<DataFileHeader> getParserForType() {
            return PARSER;
        }

        @Override
        public DataFileHeader getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements DataFileHeaderOrBuilder {
            private int bitField0_;
            private ByteString headerData_;
            private LazyStringList md5Hashes_;
            private int type_;

            public static final Descriptors.Descriptor getDescriptor() {
                return WFileFormat.internal_static_DataFileHeader_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return WFileFormat.internal_static_DataFileHeader_fieldAccessorTable.ensureFieldAccessorsInitialized(DataFileHeader.class,
                        Builder.class);
            }

            private Builder() {
                this.type_ = 1;
                this.headerData_ = ByteString.EMPTY;
                this.md5Hashes_ = LazyStringArrayList.EMPTY;
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.type_ = 1;
                this.headerData_ = ByteString.EMPTY;
                this.md5Hashes_ = LazyStringArrayList.EMPTY;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean forceBuilders = DataFileHeader.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.type_ = 1;
                this.bitField0_ &= -2;
                this.headerData_ = ByteString.EMPTY;
                this.bitField0_ &= -3;
                this.md5Hashes_ = LazyStringArrayList.EMPTY;
                this.bitField0_ &= -5;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return WFileFormat.internal_static_DataFileHeader_descriptor;
            }

            @Override
            public DataFileHeader getDefaultInstanceForType() {
                return DataFileHeader.getDefaultInstance();
            }

            @Override
            public DataFileHeader build() {
                DataFileHeader buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            @Override
            public DataFileHeader buildPartial() {
                DataFileHeader dataFileHeader = new DataFileHeader(this);
                int fromBits = this.bitField0_;
                int toBits = 1;
                if ((fromBits & 1) != 1) {
                    toBits = 0;
                }
                dataFileHeader.type_ = this.type_;
                if ((fromBits & 2) == 2) {
                    toBits |= 2;
                }
                dataFileHeader.headerData_ = this.headerData_;
                if ((this.bitField0_ & 4) == 4) {
                    this.md5Hashes_ =
                            this.md5Hashes_.getUnmodifiableView();
                    this.bitField0_ &= -5;
                }
                dataFileHeader.md5Hashes_ = this.md5Hashes_;
                dataFileHeader.bitField0_ = toBits;
                onBuilt();
                return dataFileHeader;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.setField(fieldDescriptor, obj);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i,
                                            Object obj) {
                return super.setRepeatedField(fieldDescriptor, i, obj);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.addRepeatedField(fieldDescriptor, obj);
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof DataFileHeader) {
                    return mergeFrom((DataFileHeader) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(DataFileHeader dataFileHeader) {
                if (dataFileHeader == DataFileHeader.getDefaultInstance()) {
                    return this;
                }
                if (dataFileHeader.hasType()) {
                    setType(dataFileHeader.getType());
                }
                if (dataFileHeader.hasHeaderData()) {
                    setHeaderData(dataFileHeader.getHeaderData());
                }
                if (!dataFileHeader.md5Hashes_.isEmpty()) {
                    if (this.md5Hashes_.isEmpty()) {
                        this.md5Hashes_ = dataFileHeader.md5Hashes_;
                        this.bitField0_ &= -5;
                    } else {
                        ensureMd5HashesIsMutable();
                        this.md5Hashes_.addAll(dataFileHeader.md5Hashes_);
                    }
                    onChanged();
                }
                mergeUnknownFields(dataFileHeader.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!hasType()) {
                    return false;
                }
                return hasHeaderData();
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream,
                                     ExtensionRegistryLite extensionRegistryLite) throws IOException {
                DataFileHeader unfinishedMessage = null;
                DataFileHeader dataFileHeader;
                try {
                    try {
                        dataFileHeader = DataFileHeader.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        unfinishedMessage = (DataFileHeader) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable throwable) {
                    if (unfinishedMessage != null) {
                        mergeFrom(unfinishedMessage);
                    }
                    throw throwable;
                }
                if (dataFileHeader != null) {
                    mergeFrom(dataFileHeader);
                }
                return this;
            }

            @Override
            public boolean hasType() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public Type getType() {
                Type valueOf = Type.valueOf(this.type_);
                return valueOf == null ? Type.EPGData : valueOf;
            }

            public Builder setType(Type type) {
                Objects.requireNonNull(type);
                this.bitField0_ |= 1;
                this.type_ = type.getNumber();
                onChanged();
                return this;
            }

            public Builder clearType() {
                this.bitField0_ &= -2;
                this.type_ = 1;
                onChanged();
                return this;
            }

            @Override
            public boolean hasHeaderData() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public ByteString getHeaderData() {
                return this.headerData_;
            }

            public Builder setHeaderData(ByteString byteString) {
                Objects.requireNonNull(byteString);
                this.bitField0_ |= 2;
                this.headerData_ = byteString;
                onChanged();
                return this;
            }

            public Builder clearHeaderData() {
                this.bitField0_ &= -3;
                this.headerData_ = DataFileHeader.getDefaultInstance().getHeaderData();
                onChanged();
                return this;
            }

            private void ensureMd5HashesIsMutable() {
                if ((this.bitField0_ & 4) != 4) {
                    this.md5Hashes_ = new LazyStringArrayList(this.md5Hashes_);
                    this.bitField0_ |= 4;
                }
            }

            @Override
            public ProtocolStringList getMd5HashesList() {
                return this.md5Hashes_.getUnmodifiableView();
            }

            @Override
            public int getMd5HashesCount() {
                return this.md5Hashes_.size();
            }

            @Override
            public String getMd5Hashes(int i) {
                return this.md5Hashes_.get(i);
            }

            @Override
            public ByteString getMd5HashesBytes(int i) {
                return this.md5Hashes_.getByteString(i);
            }

            public Builder setMd5Hashes(int i, String str) {
                Objects.requireNonNull(str);
                ensureMd5HashesIsMutable();
                this.md5Hashes_.set(i, str);
                onChanged();
                return this;
            }

            public Builder addMd5Hashes(String str) {
                Objects.requireNonNull(str);
                ensureMd5HashesIsMutable();
                this.md5Hashes_.add(str);
                onChanged();
                return this;
            }

            public Builder addAllMd5Hashes(Iterable<String> iterable) {
                ensureMd5HashesIsMutable();
                AbstractMessageLite.Builder.addAll(iterable, this.md5Hashes_);
                onChanged();
                return this;
            }

            public Builder clearMd5Hashes() {
                this.md5Hashes_ = LazyStringArrayList.EMPTY;
                this.bitField0_ &= -5;
                onChanged();
                return this;
            }

            public Builder addMd5HashesBytes(ByteString byteString) {
                Objects.requireNonNull(byteString);
                ensureMd5HashesIsMutable();
                this.md5Hashes_.add(byteString);
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }
        }

        public enum Type implements ProtocolMessageEnum {
            EPGData(1),
            AuxData(2);
            
            public static final int AuxData_VALUE = 2;
            public static final int EPGData_VALUE = 1;
            private static final Type[] VALUES = values();
            private static final Internal.EnumLiteMap<Type> internalValueMap = new Internal.EnumLiteMap<Type>() {
                @Override
                public Type findValueByNumber(int i) {
                    return Type.forNumber(i);
                }
            };
            private final int value;

            @Override
            public final int getNumber() {
                return this.value;
            }

            @Deprecated
            public static Type valueOf(int i) {
                return forNumber(i);
            }

            public static Type forNumber(int i) {
                if (i == 1) {
                    return EPGData;
                }
                if (i != 2) {
                    return null;
                }
                return AuxData;
            }

            public static Internal.EnumLiteMap<Type> internalGetValueMap() {
                return internalValueMap;
            }

            @Override
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(ordinal());
            }

            @Override
            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return DataFileHeader.getDescriptor().getEnumTypes().get(0);
            }

            public static Type valueOf(Descriptors.EnumValueDescriptor enumValueDescriptor) {
                if (enumValueDescriptor.getType() == getDescriptor()) {
                    return VALUES[enumValueDescriptor.getIndex()];
                }
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }

            Type(int i) {
                this.value = i;
            }
        }
    }

    public interface DataFileHeaderOrBuilder extends MessageOrBuilder {
        ByteString getHeaderData();

        String getMd5Hashes(int i);

        ByteString getMd5HashesBytes(int i);

        int getMd5HashesCount();

        List<String> getMd5HashesList();

        DataFileHeader.Type getType();

        boolean hasHeaderData();

        boolean hasType();
    }

    public static final class EPGDataFileHeader extends GeneratedMessageV3 implements EPGDataFileHeaderOrBuilder {
        public static final int IMAGES_COUNT_FIELD_NUMBER = 3;
        public static final int REQUIRED_AUX_DATA_VERSION_FIELD_NUMBER = 1;
        public static final int SHOWS_COUNT_FIELD_NUMBER = 2;
        private static final EPGDataFileHeader DEFAULT_INSTANCE = new EPGDataFileHeader();
        @Deprecated
        public static final Parser<EPGDataFileHeader> PARSER = new AbstractParser<EPGDataFileHeader>() {

            @Override
            public EPGDataFileHeader parsePartialFrom(CodedInputStream codedInputStream,
                                                      ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new EPGDataFileHeader(codedInputStream, extensionRegistryLite);
            }
        };
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private int imagesCount_;
        private byte memoizedIsInitialized;
        private int requiredAuxDataVersion_;
        private int showsCount_;

        private EPGDataFileHeader(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private EPGDataFileHeader() {
            this.memoizedIsInitialized = (byte) -1;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private EPGDataFileHeader(CodedInputStream codedInputStream,
                                  ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            if (readTag == 8) {
                                this.bitField0_ |= 1;
                                this.requiredAuxDataVersion_ = codedInputStream.readUInt32();
                            } else if (readTag == 16) {
                                this.bitField0_ |= 2;
                                this.showsCount_ = codedInputStream.readUInt32();
                            } else if (readTag == 24) {
                                this.bitField0_ |= 4;
                                this.imagesCount_ = codedInputStream.readUInt32();
                            } else if (!parseUnknownField(codedInputStream, newBuilder,
                                    extensionRegistryLite, readTag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException ioException) {
                        throw new InvalidProtocolBufferException(ioException).setUnfinishedMessage(this);
                    }
                } catch (Throwable throwable) {
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw throwable;
                }
            }
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return WFileFormat.internal_static_EPGDataFileHeader_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return WFileFormat.internal_static_EPGDataFileHeader_fieldAccessorTable.ensureFieldAccessorsInitialized(EPGDataFileHeader.class,
                    Builder.class);
        }

        @Override
        public boolean hasRequiredAuxDataVersion() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public int getRequiredAuxDataVersion() {
            return this.requiredAuxDataVersion_;
        }

        @Override
        public boolean hasShowsCount() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public int getShowsCount() {
            return this.showsCount_;
        }

        @Override
        public boolean hasImagesCount() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public int getImagesCount() {
            return this.imagesCount_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                codedOutputStream.writeUInt32(1, this.requiredAuxDataVersion_);
            }
            if ((this.bitField0_ & 2) == 2) {
                codedOutputStream.writeUInt32(2, this.showsCount_);
            }
            if ((this.bitField0_ & 4) == 4) {
                codedOutputStream.writeUInt32(3, this.imagesCount_);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSize;
            if (memoized != -1) {
                return memoized;
            }
            int fieldsSize = 0;
            if ((this.bitField0_ & 1) == 1) {
                fieldsSize = 0 + CodedOutputStream.computeUInt32Size(1, this.requiredAuxDataVersion_);
            }
            if ((this.bitField0_ & 2) == 2) {
                fieldsSize += CodedOutputStream.computeUInt32Size(2, this.showsCount_);
            }
            if ((this.bitField0_ & 4) == 4) {
                fieldsSize += CodedOutputStream.computeUInt32Size(3, this.imagesCount_);
            }
            int serializedSize = fieldsSize + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public boolean equals(Object obj) {
            boolean result = false;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof EPGDataFileHeader)) {
                return super.equals(obj);
            }
            EPGDataFileHeader epgDataFileHeader = (EPGDataFileHeader) obj;
            boolean sameVersion = hasRequiredAuxDataVersion() == epgDataFileHeader.hasRequiredAuxDataVersion();
            if (hasRequiredAuxDataVersion()) {
                sameVersion = sameVersion && getRequiredAuxDataVersion() == epgDataFileHeader.getRequiredAuxDataVersion();
            }
            boolean sameShows = sameVersion && hasShowsCount() == epgDataFileHeader.hasShowsCount();
            if (hasShowsCount()) {
                sameShows = sameShows && getShowsCount() == epgDataFileHeader.getShowsCount();
            }
            boolean sameImages = sameShows && hasImagesCount() == epgDataFileHeader.hasImagesCount();
            if (hasImagesCount()) {
                sameImages = sameImages && getImagesCount() == epgDataFileHeader.getImagesCount();
            }
            if (sameImages && this.unknownFields.equals(epgDataFileHeader.unknownFields)) {
                result = true;
            }
            return result;
        }

        @Override
        public int hashCode() {
            int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            int hashCode = getDescriptorForType().hashCode() + 779;
            if (hasRequiredAuxDataVersion()) {
                hashCode = (((hashCode * 37) + 1) * 53) + getRequiredAuxDataVersion();
            }
            if (hasShowsCount()) {
                hashCode = (((hashCode * 37) + 2) * 53) + getShowsCount();
            }
            if (hasImagesCount()) {
                hashCode = (((hashCode * 37) + 3) * 53) + getImagesCount();
            }
            int result = (hashCode * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = result;
            return result;
        }

        public static EPGDataFileHeader parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static EPGDataFileHeader parseFrom(ByteString byteString,
                                                  ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static EPGDataFileHeader parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static EPGDataFileHeader parseFrom(byte[] data,
                                                  ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static EPGDataFileHeader parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER,
                    inputStream);
        }

        public static EPGDataFileHeader parseFrom(InputStream inputStream,
                                                  ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER,
                    inputStream, extensionRegistryLite);
        }

        public static EPGDataFileHeader parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static EPGDataFileHeader parseDelimitedFrom(InputStream inputStream,
                                                           ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream,
                    extensionRegistryLite);
        }

        public static EPGDataFileHeader parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER,
                    codedInputStream);
        }

        public static EPGDataFileHeader parseFrom(CodedInputStream codedInputStream,
                                                  ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER,
                    codedInputStream, extensionRegistryLite);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(EPGDataFileHeader epgDataFileHeader) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(epgDataFileHeader);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public static EPGDataFileHeader getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<EPGDataFileHeader> parser() {
            return PARSER;
        }

        @Override
        public Parser<EPGDataFileHeader> getParserForType() {
            return PARSER;
        }

        @Override
        public EPGDataFileHeader getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements EPGDataFileHeaderOrBuilder {
            private int bitField0_;
            private int imagesCount_;
            private int requiredAuxDataVersion_;
            private int showsCount_;

            public static final Descriptors.Descriptor getDescriptor() {
                return WFileFormat.internal_static_EPGDataFileHeader_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return WFileFormat.internal_static_EPGDataFileHeader_fieldAccessorTable.ensureFieldAccessorsInitialized(EPGDataFileHeader.class,
                        Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean forceBuilders = EPGDataFileHeader.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.requiredAuxDataVersion_ = 0;
                this.bitField0_ &= -2;
                this.showsCount_ = 0;
                this.bitField0_ &= -3;
                this.imagesCount_ = 0;
                this.bitField0_ &= -5;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return WFileFormat.internal_static_EPGDataFileHeader_descriptor;
            }

            @Override
            public EPGDataFileHeader getDefaultInstanceForType() {
                return EPGDataFileHeader.getDefaultInstance();
            }

            @Override
            public EPGDataFileHeader build() {
                EPGDataFileHeader buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            @Override
            public EPGDataFileHeader buildPartial() {
                EPGDataFileHeader epgDataFileHeader = new EPGDataFileHeader(this);
                int fromBits = this.bitField0_;
                int toBits = 1;
                if ((fromBits & 1) != 1) {
                    toBits = 0;
                }
                epgDataFileHeader.requiredAuxDataVersion_ = this.requiredAuxDataVersion_;
                if ((fromBits & 2) == 2) {
                    toBits |= 2;
                }
                epgDataFileHeader.showsCount_ = this.showsCount_;
                if ((fromBits & 4) == 4) {
                    toBits |= 4;
                }
                epgDataFileHeader.imagesCount_ = this.imagesCount_;
                epgDataFileHeader.bitField0_ = toBits;
                onBuilt();
                return epgDataFileHeader;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.setField(fieldDescriptor, obj);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i,
                                            Object obj) {
                return super.setRepeatedField(fieldDescriptor, i, obj);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.addRepeatedField(fieldDescriptor, obj);
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof EPGDataFileHeader) {
                    return mergeFrom((EPGDataFileHeader) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(EPGDataFileHeader epgDataFileHeader) {
                if (epgDataFileHeader == EPGDataFileHeader.getDefaultInstance()) {
                    return this;
                }
                if (epgDataFileHeader.hasRequiredAuxDataVersion()) {
                    setRequiredAuxDataVersion(epgDataFileHeader.getRequiredAuxDataVersion());
                }
                if (epgDataFileHeader.hasShowsCount()) {
                    setShowsCount(epgDataFileHeader.getShowsCount());
                }
                if (epgDataFileHeader.hasImagesCount()) {
                    setImagesCount(epgDataFileHeader.getImagesCount());
                }
                mergeUnknownFields(epgDataFileHeader.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream,
                                     ExtensionRegistryLite extensionRegistryLite) throws IOException {
                EPGDataFileHeader unfinishedMessage = null;
                EPGDataFileHeader epgDataFileHeader;
                try {
                    try {
                        epgDataFileHeader = EPGDataFileHeader.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        unfinishedMessage = (EPGDataFileHeader) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable throwable) {
                    if (unfinishedMessage != null) {
                        mergeFrom(unfinishedMessage);
                    }
                    throw throwable;
                }
                if (epgDataFileHeader != null) {
                    mergeFrom(epgDataFileHeader);
                }
                return this;
            }

            @Override
            public boolean hasRequiredAuxDataVersion() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public int getRequiredAuxDataVersion() {
                return this.requiredAuxDataVersion_;
            }

            public Builder setRequiredAuxDataVersion(int i) {
                this.bitField0_ |= 1;
                this.requiredAuxDataVersion_ = i;
                onChanged();
                return this;
            }

            public Builder clearRequiredAuxDataVersion() {
                this.bitField0_ &= -2;
                this.requiredAuxDataVersion_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasShowsCount() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public int getShowsCount() {
                return this.showsCount_;
            }

            public Builder setShowsCount(int i) {
                this.bitField0_ |= 2;
                this.showsCount_ = i;
                onChanged();
                return this;
            }

            public Builder clearShowsCount() {
                this.bitField0_ &= -3;
                this.showsCount_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasImagesCount() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public int getImagesCount() {
                return this.imagesCount_;
            }

            public Builder setImagesCount(int i) {
                this.bitField0_ |= 4;
                this.imagesCount_ = i;
                onChanged();
                return this;
            }

            public Builder clearImagesCount() {
                this.bitField0_ &= -5;
                this.imagesCount_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }
        }
    }

    public interface EPGDataFileHeaderOrBuilder extends MessageOrBuilder {
        int getImagesCount();

        int getRequiredAuxDataVersion();

        int getShowsCount();

        boolean hasImagesCount();

        boolean hasRequiredAuxDataVersion();

        boolean hasShowsCount();
    }

    public enum Language implements ProtocolMessageEnum {
        DE(1),
        FR(2),
        EN(3),
        IT(4);
        
        public static final int DE_VALUE = 1;
        public static final int EN_VALUE = 3;
        public static final int FR_VALUE = 2;
        public static final int IT_VALUE = 4;
        private static final Language[] VALUES = values();
        private static final Internal.EnumLiteMap<Language> internalValueMap = new Internal.EnumLiteMap<Language>() {
            @Override
            public Language findValueByNumber(int i) {
                return Language.forNumber(i);
            }
        };
        private final int value;

        @Override
        public final int getNumber() {
            return this.value;
        }

        @Deprecated
        public static Language valueOf(int i) {
            return forNumber(i);
        }

        public static Language forNumber(int i) {
            if (i == 1) {
                return DE;
            }
            if (i == 2) {
                return FR;
            }
            if (i == 3) {
                return EN;
            }
            if (i != 4) {
                return null;
            }
            return IT;
        }

        public static Internal.EnumLiteMap<Language> internalGetValueMap() {
            return internalValueMap;
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return WFileFormat.getDescriptor().getEnumTypes().get(0);
        }

        public static Language valueOf(Descriptors.EnumValueDescriptor enumValueDescriptor) {
            if (enumValueDescriptor.getType() == getDescriptor()) {
                return VALUES[enumValueDescriptor.getIndex()];
            }
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }

        Language(int i) {
            this.value = i;
        }
    }

    public static final class AuxDataFileHeader extends GeneratedMessageV3 implements AuxDataFileHeaderOrBuilder {
        public static final int CATEGORIES_COUNT_FIELD_NUMBER = 3;
        public static final int CHANNEL_GROUPS_COUNT_FIELD_NUMBER = 2;
        public static final int IMAGES_COUNT_FIELD_NUMBER = 4;
        public static final int VERSION_FIELD_NUMBER = 1;
        private static final AuxDataFileHeader DEFAULT_INSTANCE = new AuxDataFileHeader();
        @Deprecated
        public static final Parser<AuxDataFileHeader> PARSER = new AbstractParser<AuxDataFileHeader>() {

            @Override
            public AuxDataFileHeader parsePartialFrom(CodedInputStream codedInputStream,
                                                      ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new AuxDataFileHeader(codedInputStream, extensionRegistryLite);
            }
        };
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private int categoriesCount_;
        private int channelGroupsCount_;
        private int imagesCount_;
        private byte memoizedIsInitialized;
        private int version_;

        private AuxDataFileHeader(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private AuxDataFileHeader() {
            this.memoizedIsInitialized = (byte) -1;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private AuxDataFileHeader(CodedInputStream codedInputStream,
                                  ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this();
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        if (readTag != 0) {
                            if (readTag == 8) {
                                this.bitField0_ |= 1;
                                this.version_ = codedInputStream.readUInt32();
                            } else if (readTag == 16) {
                                this.bitField0_ |= 2;
                                this.channelGroupsCount_ = codedInputStream.readUInt32();
                            } else if (readTag == 24) {
                                this.bitField0_ |= 4;
                                this.categoriesCount_ = codedInputStream.readUInt32();
                            } else if (readTag == 32) {
                                this.bitField0_ |= 8;
                                this.imagesCount_ = codedInputStream.readUInt32();
                            } else if (!parseUnknownField(codedInputStream, newBuilder,
                                    extensionRegistryLite, readTag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException ioException) {
                        throw new InvalidProtocolBufferException(ioException).setUnfinishedMessage(this);
                    }
                } catch (Throwable throwable) {
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw throwable;
                }
            }
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return WFileFormat.internal_static_AuxDataFileHeader_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return WFileFormat.internal_static_AuxDataFileHeader_fieldAccessorTable.ensureFieldAccessorsInitialized(AuxDataFileHeader.class,
                    Builder.class);
        }

        @Override
        public boolean hasVersion() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public int getVersion() {
            return this.version_;
        }

        @Override
        public boolean hasChannelGroupsCount() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public int getChannelGroupsCount() {
            return this.channelGroupsCount_;
        }

        @Override
        public boolean hasCategoriesCount() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public int getCategoriesCount() {
            return this.categoriesCount_;
        }

        @Override
        public boolean hasImagesCount() {
            return (this.bitField0_ & 8) == 8;
        }

        @Override
        public int getImagesCount() {
            return this.imagesCount_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if ((this.bitField0_ & 1) == 1) {
                codedOutputStream.writeUInt32(1, this.version_);
            }
            if ((this.bitField0_ & 2) == 2) {
                codedOutputStream.writeUInt32(2, this.channelGroupsCount_);
            }
            if ((this.bitField0_ & 4) == 4) {
                codedOutputStream.writeUInt32(3, this.categoriesCount_);
            }
            if ((this.bitField0_ & 8) == 8) {
                codedOutputStream.writeUInt32(4, this.imagesCount_);
            }
            this.unknownFields.writeTo(codedOutputStream);
        }

        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSize;
            if (memoized != -1) {
                return memoized;
            }
            int fieldsSize = 0;
            if ((this.bitField0_ & 1) == 1) {
                fieldsSize = 0 + CodedOutputStream.computeUInt32Size(1, this.version_);
            }
            if ((this.bitField0_ & 2) == 2) {
                fieldsSize += CodedOutputStream.computeUInt32Size(2, this.channelGroupsCount_);
            }
            if ((this.bitField0_ & 4) == 4) {
                fieldsSize += CodedOutputStream.computeUInt32Size(3, this.categoriesCount_);
            }
            if ((this.bitField0_ & 8) == 8) {
                fieldsSize += CodedOutputStream.computeUInt32Size(4, this.imagesCount_);
            }
            int serializedSize = fieldsSize + this.unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public boolean equals(Object obj) {
            boolean result = false;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AuxDataFileHeader)) {
                return super.equals(obj);
            }
            AuxDataFileHeader auxDataFileHeader = (AuxDataFileHeader) obj;
            boolean sameVersion = hasVersion() == auxDataFileHeader.hasVersion();
            if (hasVersion()) {
                sameVersion = sameVersion && getVersion() == auxDataFileHeader.getVersion();
            }
            boolean sameChannelGroups = sameVersion && hasChannelGroupsCount() == auxDataFileHeader.hasChannelGroupsCount();
            if (hasChannelGroupsCount()) {
                sameChannelGroups = sameChannelGroups && getChannelGroupsCount() == auxDataFileHeader.getChannelGroupsCount();
            }
            boolean sameCategories = sameChannelGroups && hasCategoriesCount() == auxDataFileHeader.hasCategoriesCount();
            if (hasCategoriesCount()) {
                sameCategories = sameCategories && getCategoriesCount() == auxDataFileHeader.getCategoriesCount();
            }
            boolean sameImages = sameCategories && hasImagesCount() == auxDataFileHeader.hasImagesCount();
            if (hasImagesCount()) {
                sameImages = sameImages && getImagesCount() == auxDataFileHeader.getImagesCount();
            }
            if (sameImages && this.unknownFields.equals(auxDataFileHeader.unknownFields)) {
                result = true;
            }
            return result;
        }

        @Override
        public int hashCode() {
            int memoized = this.memoizedHashCode;
            if (memoized != 0) {
                return memoized;
            }
            int hashCode = getDescriptorForType().hashCode() + 779;
            if (hasVersion()) {
                hashCode = (((hashCode * 37) + 1) * 53) + getVersion();
            }
            if (hasChannelGroupsCount()) {
                hashCode = (((hashCode * 37) + 2) * 53) + getChannelGroupsCount();
            }
            if (hasCategoriesCount()) {
                hashCode = (((hashCode * 37) + 3) * 53) + getCategoriesCount();
            }
            if (hasImagesCount()) {
                hashCode = (((hashCode * 37) + 4) * 53) + getImagesCount();
            }
            int result = (hashCode * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = result;
            return result;
        }

        public static AuxDataFileHeader parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static AuxDataFileHeader parseFrom(ByteString byteString,
                                                  ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static AuxDataFileHeader parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AuxDataFileHeader parseFrom(byte[] data,
                                                  ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistryLite);
        }

        public static AuxDataFileHeader parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER,
                    inputStream);
        }

        public static AuxDataFileHeader parseFrom(InputStream inputStream,
                                                  ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER,
                    inputStream, extensionRegistryLite);
        }

        public static AuxDataFileHeader parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
        }

        public static AuxDataFileHeader parseDelimitedFrom(InputStream inputStream,
                                                           ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream,
                    extensionRegistryLite);
        }

        public static AuxDataFileHeader parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER,
                    codedInputStream);
        }

        public static AuxDataFileHeader parseFrom(CodedInputStream codedInputStream,
                                                  ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER,
                    codedInputStream, extensionRegistryLite);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(AuxDataFileHeader auxDataFileHeader) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(auxDataFileHeader);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            return new Builder(builderParent);
        }

        public static AuxDataFileHeader getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<AuxDataFileHeader> parser() {
            return PARSER;
        }

        @Override
        public Parser<AuxDataFileHeader> getParserForType() {
            return PARSER;
        }

        @Override
        public AuxDataFileHeader getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AuxDataFileHeaderOrBuilder {
            private int bitField0_;
            private int categoriesCount_;
            private int channelGroupsCount_;
            private int imagesCount_;
            private int version_;

            public static final Descriptors.Descriptor getDescriptor() {
                return WFileFormat.internal_static_AuxDataFileHeader_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return WFileFormat.internal_static_AuxDataFileHeader_fieldAccessorTable.ensureFieldAccessorsInitialized(AuxDataFileHeader.class,
                        Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean forceBuilders = AuxDataFileHeader.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.version_ = 0;
                this.bitField0_ &= -2;
                this.channelGroupsCount_ = 0;
                this.bitField0_ &= -3;
                this.categoriesCount_ = 0;
                this.bitField0_ &= -5;
                this.imagesCount_ = 0;
                this.bitField0_ &= -9;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return WFileFormat.internal_static_AuxDataFileHeader_descriptor;
            }

            @Override
            public AuxDataFileHeader getDefaultInstanceForType() {
                return AuxDataFileHeader.getDefaultInstance();
            }

            @Override
            public AuxDataFileHeader build() {
                AuxDataFileHeader buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            @Override
            public AuxDataFileHeader buildPartial() {
                AuxDataFileHeader auxDataFileHeader = new AuxDataFileHeader(this);
                int fromBits = this.bitField0_;
                int toBits = 1;
                if ((fromBits & 1) != 1) {
                    toBits = 0;
                }
                auxDataFileHeader.version_ = this.version_;
                if ((fromBits & 2) == 2) {
                    toBits |= 2;
                }
                auxDataFileHeader.channelGroupsCount_ = this.channelGroupsCount_;
                if ((fromBits & 4) == 4) {
                    toBits |= 4;
                }
                auxDataFileHeader.categoriesCount_ = this.categoriesCount_;
                if ((fromBits & 8) == 8) {
                    toBits |= 8;
                }
                auxDataFileHeader.imagesCount_ = this.imagesCount_;
                auxDataFileHeader.bitField0_ = toBits;
                onBuilt();
                return auxDataFileHeader;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.setField(fieldDescriptor, obj);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
                return super.clearField(fieldDescriptor);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
                return super.clearOneof(oneofDescriptor);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i,
                                            Object obj) {
                return super.setRepeatedField(fieldDescriptor, i, obj);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
                return super.addRepeatedField(fieldDescriptor, obj);
            }

            @Override
            public Builder mergeFrom(Message message) {
                if (message instanceof AuxDataFileHeader) {
                    return mergeFrom((AuxDataFileHeader) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Builder mergeFrom(AuxDataFileHeader auxDataFileHeader) {
                if (auxDataFileHeader == AuxDataFileHeader.getDefaultInstance()) {
                    return this;
                }
                if (auxDataFileHeader.hasVersion()) {
                    setVersion(auxDataFileHeader.getVersion());
                }
                if (auxDataFileHeader.hasChannelGroupsCount()) {
                    setChannelGroupsCount(auxDataFileHeader.getChannelGroupsCount());
                }
                if (auxDataFileHeader.hasCategoriesCount()) {
                    setCategoriesCount(auxDataFileHeader.getCategoriesCount());
                }
                if (auxDataFileHeader.hasImagesCount()) {
                    setImagesCount(auxDataFileHeader.getImagesCount());
                }
                mergeUnknownFields(auxDataFileHeader.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream,
                                     ExtensionRegistryLite extensionRegistryLite) throws IOException {
                AuxDataFileHeader unfinishedMessage = null;
                AuxDataFileHeader auxDataFileHeader;
                try {
                    try {
                        auxDataFileHeader = AuxDataFileHeader.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        unfinishedMessage = (AuxDataFileHeader) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    }
                } catch (Throwable throwable) {
                    if (unfinishedMessage != null) {
                        mergeFrom(unfinishedMessage);
                    }
                    throw throwable;
                }
                if (auxDataFileHeader != null) {
                    mergeFrom(auxDataFileHeader);
                }
                return this;
            }

            @Override
            public boolean hasVersion() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public int getVersion() {
                return this.version_;
            }

            public Builder setVersion(int i) {
                this.bitField0_ |= 1;
                this.version_ = i;
                onChanged();
                return this;
            }

            public Builder clearVersion() {
                this.bitField0_ &= -2;
                this.version_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasChannelGroupsCount() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public int getChannelGroupsCount() {
                return this.channelGroupsCount_;
            }

            public Builder setChannelGroupsCount(int i) {
                this.bitField0_ |= 2;
                this.channelGroupsCount_ = i;
                onChanged();
                return this;
            }

            public Builder clearChannelGroupsCount() {
                this.bitField0_ &= -3;
                this.channelGroupsCount_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasCategoriesCount() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public int getCategoriesCount() {
                return this.categoriesCount_;
            }

            public Builder setCategoriesCount(int i) {
                this.bitField0_ |= 4;
                this.categoriesCount_ = i;
                onChanged();
                return this;
            }

            public Builder clearCategoriesCount() {
                this.bitField0_ &= -5;
                this.categoriesCount_ = 0;
                onChanged();
                return this;
            }

            @Override
            public boolean hasImagesCount() {
                return (this.bitField0_ & 8) == 8;
            }

            @Override
            public int getImagesCount() {
                return this.imagesCount_;
            }

            public Builder setImagesCount(int i) {
                this.bitField0_ |= 8;
                this.imagesCount_ = i;
                onChanged();
                return this;
            }

            public Builder clearImagesCount() {
                this.bitField0_ &= -9;
                this.imagesCount_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.setUnknownFields(unknownFieldSet);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return super.mergeUnknownFields(unknownFieldSet);
            }
        }
    }

    public interface AuxDataFileHeaderOrBuilder extends MessageOrBuilder {
        int getCategoriesCount();

        int getChannelGroupsCount();

        int getImagesCount();

        int getVersion();

        boolean hasCategoriesCount();

        boolean hasChannelGroupsCount();

        boolean hasImagesCount();

        boolean hasVersion();
    }
}
