package com.valrorix.www.Pager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class IdGenerator {
	
	/**
	 * A new format is made on each call, so this field carries nothing from one call to the next.
	 */
	private SimpleDateFormat dateFormat = null;
	private String ipAddress = null;
	
	public IdGenerator(){}
	
	public IdGenerator(String ip){
		this.ipAddress = ip;
	}
	
	 public String getIPTimeRand(){
	        //把ip地址加到id上
	        StringBuffer buffer = new StringBuffer();
	        if(ipAddress!=null){
	        		// Without an address, the id is only the 17 time digits followed by the 3
	        		// random digits.
	        		String[] ips = ipAddress.split("\\.");
	        		for(int i=0;i<ips.length;i++){
	        			buffer.append(padZeros(ips[i],3));
	        		}
	        }

	        //时间毫秒也加到id上
	        buffer.append(getTimeStamp());

	        //获取随机数
	        Random rand = new Random();
	        // Each digit is from 0 to 9, giving 1000 combinations within one millisecond for a
	        // given address.
	        for(int i=0;i<3;i++){
	            buffer.append(rand.nextInt(10));
	        }
	        return buffer.toString();
	    }
	    //填充零位
	    private String padZeros(String segment,int len){
	        StringBuffer buffer = new StringBuffer();
	        buffer.append(segment);
	        // Parts already three or more characters long stay unchanged, and an empty part
	        // becomes "000".
	        while(buffer.length()<len){
	            buffer.insert(0,"0");
	        }
	        return buffer.toString();
	    }
	 
	/** 
	 *获取日期
	 */
	    public String getDate(){
	    	dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
	        return dateFormat.format(new Date());
	    }
	    
	/**
	 * 获取时间戳
	 */
	    public String getTimeStamp(){
	    	dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
	        return dateFormat.format(new Date());
	    }
}
